/*
 * Adds no members, so KxBaseModule's empty load and save apply.
 */
package fenbetro;

public class KxCutPartsList extends KxBaseModule {
}
