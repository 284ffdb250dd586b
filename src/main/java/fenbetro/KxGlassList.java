/*
 * Memberless module, KxNodeName's GLASS_LIST; inherited load and save do nothing.
 */
package fenbetro;

public class KxGlassList extends KxBaseModule {
}
