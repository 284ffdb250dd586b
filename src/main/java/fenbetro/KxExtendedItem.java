/*
 * No members of its own; KxNodeName lists it as EXTENDED_ITEM.
 */
package fenbetro;

public class KxExtendedItem extends KxBaseModule {
}
