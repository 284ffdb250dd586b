package fenbetro;

/**
 * Folder names of the exchange modules; NONE stands for a class without a name of its own.
 */
public enum KxNodeName {
  DATA(KxData.class),
  SYSTEM_INFO(KxSystemInfo.class),
  ESTIMATE(KxEstimate.class),
  ITEM(KxItem.class),
  EXTENDED_ITEM(KxExtendedItem.class),
  ESTIMATED_ITEM_SET(KxEstimatedItemSet.class),
  CUT_PARTS_LIST(KxCutPartsList.class),
  GLASS_LIST(KxGlassList.class),
  /**
   * Maps to the base class itself, which has no content.
   */
  NONE(KxBaseModule.class);

  /**
   * Each constant's name() becomes the folder name of this class's modules.
   */
  private Class<? extends KxBaseModule> moduleClass;

  KxNodeName(Class<? extends KxBaseModule> moduleClass) {
    this.moduleClass = moduleClass;
  }

  public Class<? extends KxBaseModule> getModuleClass() {
    return moduleClass;
  }
}
