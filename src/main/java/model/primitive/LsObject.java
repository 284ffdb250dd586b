/*
 * Declares no methods, so implementing it adds nothing to a type.
 */
package model.primitive;

public interface LsObject {
}
