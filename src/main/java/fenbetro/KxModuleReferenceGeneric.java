/*
 * Maps between KxNodeName codes and module classes through one lazily created shared instance;
 * getClass returns null for an unknown code, while getNode falls back to KxNodeName.NONE for an
 * unmatched class.
 */
package fenbetro;

public class KxModuleReferenceGeneric extends KxModuleReference {
  private static KxModuleReferenceGeneric instance;

  public static KxModuleReferenceGeneric getInstance() {
    if (instance == null) {
      instance = new KxModuleReferenceGeneric();
    }
    return instance;
  }

  private KxModuleReferenceGeneric() {}

  @Override
  public Class<? extends KxBaseModule> getClass(String code) {

    for (KxNodeName node : KxNodeName.values()) {
      if (node.name().equals(code)) {
        return node.getModuleClass();
      }
    }
    return null;
  }

  @Override
  public Enum<?> getNode (Class<? extends KxBaseModule> c) {
    for (KxNodeName node : KxNodeName.values()) {
      if (node.getModuleClass().equals(c)) return node;
    }
    return KxNodeName.NONE;
  }
}
