/*
 * Round trips of KxData through ObjectFolder. Load takes modules from the folder and nulls those
 * the folder lacks, but keeps the sequence when no SEQ node was saved. loadPre, and either call
 * given null, leave the record as it was.
 */
package fenbetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.kt.util.tree.ObjectFolder;
import org.junit.jupiter.api.Test;

class KxDataTest {

  @Test
  void savedDataLoadsBackIntoANewRecord() {
    KxData data = new KxData();
    data.setSavedSeq(7);
    data.setCutPartList(new KxCutPartsList());
    ObjectFolder folder = new ObjectFolder();
    data.save(folder);

    KxData loaded = new KxData();
    // Set beforehand to show that load clears a list the folder lacks.
    loaded.setGlassList(new KxGlassList());
    loaded.load(folder);
    assertEquals(7, loaded.getSavedSeq());
    assertNotNull(loaded.getCutPartList());
    assertNull(loaded.getGlassList());
  }

  @Test
  void missingSequenceAndLoadPreLeaveFieldsAsTheyWere() {
    ObjectFolder unsaved = new ObjectFolder();
    new KxData().save(unsaved);
    // Saving a fresh record writes no SEQ node.
    assertNull(unsaved.getNode(KxNodeName2.SEQ.name()));

    KxData data = new KxData();
    data.setSavedSeq(3);
    KxCutPartsList cutParts = new KxCutPartsList();
    KxGlassList glass = new KxGlassList();
    data.setCutPartList(cutParts);
    data.setGlassList(glass);
    KxData other = new KxData();
    other.setSavedSeq(9);
    ObjectFolder saved = new ObjectFolder();
    other.save(saved);
    // Though saved carries sequence 9, loadPre is expected to keep 3.
    data.loadPre(saved);
    data.loadPre(null);
    data.load(null);
    assertEquals(3, data.getSavedSeq());
    assertSame(cutParts, data.getCutPartList());
    assertSame(glass, data.getGlassList());

    data.load(unsaved);
    assertEquals(3, data.getSavedSeq());
    assertNull(data.getCutPartList());
  }
}
