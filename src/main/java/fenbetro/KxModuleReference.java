package fenbetro;

/**
 * Maps node codes to module classes and module classes to their node names.
 */
public abstract class KxModuleReference {

  public abstract Class<? extends KxBaseModule> getClass(String code);

  /**
   * The name() of the returned constant is used as the folder name.
   */
  public abstract Enum<?> getNode(Class<? extends KxBaseModule> c);
}
