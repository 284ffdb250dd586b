/*
 * Memberless module under KxNodeName.SYSTEM_INFO; its load and save stay empty.
 */
package fenbetro;

public class KxSystemInfo extends KxBaseModule {
}
