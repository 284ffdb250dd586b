/*
 * Memberless module that KxNodeName pairs with ESTIMATED_ITEM_SET; saves nothing.
 */
package fenbetro;

public class KxEstimatedItemSet extends KxBaseModule {
}
