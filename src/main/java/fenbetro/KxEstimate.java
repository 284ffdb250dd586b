/*
 * KxNodeName pairs this memberless module with ESTIMATE; it saves nothing.
 */
package fenbetro;

public class KxEstimate extends KxBaseModule {
}
