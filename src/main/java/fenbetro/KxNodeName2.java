package fenbetro;

/**
 * Names of the value nodes.
 */
public enum KxNodeName2 {
  /**
   * Its name() is the node key, so renaming it changes saved data.
   */
  SEQ
}
