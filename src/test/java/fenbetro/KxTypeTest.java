/*
 * Checks that KxType.COCOMA2 prints as its display label and names its image file.
 */
package fenbetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KxTypeTest {

  @Test
  void typesShowTheirLabels() {
    assertEquals("エクシオール ココマ", String.valueOf(KxType.COCOMA2));
    assertEquals("cocoma2", KxType.COCOMA2.getImageFileName());
  }
}
