/*
 * KxNodeName pairs this module with ITEM; it adds no members.
 */
package fenbetro;

public class KxItem extends KxBaseModule {
}
