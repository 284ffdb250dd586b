package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

/**
 * Base of every exchange module; each module is kept in a folder named for its class through the
 * module reference.
 */
public class KxBaseModule {

  /**
   * Does nothing in this class; a module with content overrides it.
   */
  public void load(ObjectFolder parent) {
  }

  public void save(ObjectFolder parent) {
  }

  /**
   * The name comes from the runtime class, so a subclass gets its own folder.
   */
  protected void setName(ObjectFolder folder, KxModuleReference reference) {
    folder.setName(reference.getNode(getClass()).name());
  }

  /**
   * Loads the module from the parent's child folder named for its class; without one the module is
   * left as it was.
   */
  protected void loadChild(ObjectFolder parent, KxBaseModule module, KxModuleReference reference) {
    ObjectFolder folder = parent.getFolder(reference.getNode(module.getClass()).name());
    if (folder != null) {
      module.load(folder);
    }
  }

  /**
   * Returns null when there is no folder; c needs a no-argument constructor, otherwise the
   * reflective error comes back inside an IllegalStateException.
   */
  protected KxBaseModule loadChild(ObjectFolder parent, Class<? extends KxBaseModule> c,
      KxModuleReference reference) {
    ObjectFolder folder = parent.getFolder(reference.getNode(c).name());
    if (folder == null) return null;
    KxBaseModule module;
    try {
      module = c.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    module.load(folder);
    return module;
  }

  /**
   * A null module writes no folder, and a missing folder loads back as null.
   */
  protected void saveChild(ObjectFolder parent, KxBaseModule module, KxModuleReference reference) {
    if (module == null) return;
    ObjectFolder folder = new ObjectFolder();
    // The folder is named and added before the module fills it.
    module.setName(folder, reference);
    parent.add(folder);
    module.save(folder);
  }

  protected void addInt(ObjectFolder folder, KxNodeName2 name, int value) {
    folder.add(new ObjectNode(name.name(), value));
  }
}
