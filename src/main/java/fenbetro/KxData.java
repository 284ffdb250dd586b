/*
 * Holds one estimate's data as a set of child modules and moves them to and from an ObjectFolder
 * tree through loadChild and saveChild. Each instance takes a process-wide sequence number when
 * built. A sequence read from the tree is kept apart in savedSeq, and save writes it back only
 * once it has been set. loadPre reads only the system info, for callers that need it before a full
 * load.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

public class KxData extends KxBaseModule {
  private KxSystemInfo systemInfo = new KxSystemInfo();
  private KxEstimate estimateInfo = new KxEstimate();
  private KxItem item = new KxItem();
  private KxExtendedItem extendedItems = new KxExtendedItem();
  private KxEstimatedItemSet items = new KxEstimatedItemSet();
  private KxCutPartsList cutPartList;
  private KxGlassList glassList;
  /**
   * Assigned from the shared counter in the constructor and never changed by load, so it
   * identifies this instance within the running process, not the stored record.
   */
  private int seq;
  /**
   * -1 means no sequence has been read or set; save skips the SEQ node in that case.
   */
  private int savedSeq = -1;

  /**
   * Starts at -1 and is incremented before being returned, so the first KxData gets 0, the next 1,
   * and so on.
   */
  private static int seqCounter = -1;
  private static final int getSequence() {
    seqCounter++;
    return seqCounter;
  }

  public KxData() {
    this.seq = KxData.getSequence();
  }

  public KxSystemInfo getSystemInfo() {
    return systemInfo;
  }

  public KxEstimate getEstimateInfo() {
    return estimateInfo;
  }

  public KxItem getItem() {
    return item;
  }

  public int getSeq() {
    return seq;
  }

  public int getSavedSeq() {
    return savedSeq;
  }

  public void setSavedSeq(int savedSeq) {
    this.savedSeq = savedSeq;
  }

  public KxExtendedItem getExtendedItems() {
    return extendedItems;
  }

  public KxEstimatedItemSet getEstimatedItemList() {
    return items;
  }

  public KxCutPartsList getCutPartList() {
    return cutPartList;
  }

  public void setCutPartList(KxCutPartsList cutPartList) {
    this.cutPartList = cutPartList;
  }

  public KxGlassList getGlassList() {
    return glassList;
  }

  public void setGlassList(KxGlassList glassList) {
    this.glassList = glassList;
  }

  public void loadPre(ObjectFolder parent) {
    if (parent == null) return;
    KxModuleReference reference = KxModuleReferenceGeneric.getInstance();
    loadChild(parent, systemInfo, reference);
  }


  @Override
  public void load(ObjectFolder parent) {
    if (parent == null) return;
    KxModuleReference reference = KxModuleReferenceGeneric.getInstance();
    ObjectNode node;
    loadChild(parent, systemInfo, reference);
    loadChild(parent, estimateInfo, reference);
    loadChild(parent, extendedItems, reference);
    loadChild(parent, items, reference);
    loadChild(parent, item, reference);

    // These two are created by loadChild from their class rather than filled in place, replacing
    // whatever lists were set before.
    cutPartList = (KxCutPartsList) loadChild(parent, KxCutPartsList.class, reference);
    glassList = (KxGlassList) loadChild(parent, KxGlassList.class, reference);
    node = parent.getNode(KxNodeName2.SEQ.name());
    if (node != null) {
      setSavedSeq(ObjectFolder.getNodeInt(node));
    }
  }

  @Override
  public void save(ObjectFolder parent) {
    KxModuleReference reference = KxModuleReferenceGeneric.getInstance();
    setName(parent, reference);
    saveChild(parent, systemInfo, reference);
    saveChild(parent, item, reference);
    saveChild(parent, items, reference);
    saveChild(parent, extendedItems, reference);
    saveChild(parent, estimateInfo, reference);
    saveChild(parent, cutPartList, reference);
    saveChild(parent, glassList, reference);
    if (savedSeq != -1) {
      addInt(parent, KxNodeName2.SEQ, savedSeq);
    }
  }

}
