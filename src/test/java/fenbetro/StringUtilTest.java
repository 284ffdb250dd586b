/*
 * Tests StringUtil: printed floats parse back, bad or empty ints read as 0, format rounds to four
 * fraction digits, and parsing into a list replaces its contents.
 */
package fenbetro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class StringUtilTest {

  @Test
  void formatsNumbersAndParsesWhatItPrints() {
    assertArrayEquals(new float[] {1.5f, 2f},
        StringUtil.parseFloatArray(StringUtil.toString(new float[] {1.5f, 2f}, ", "), ", "));
    assertArrayEquals(new int[] {1, 0, 0, 3}, StringUtil.parseIntArray("1,x,,3", ","));
    assertEquals(0, StringUtil.parseStringArray("", ",").length);
    assertEquals("1.2346", StringUtil.format(1.23456, false));
    assertEquals("2.0", StringUtil.format(2.0, true));
  }

  @Test
  void parsesIntoTheCallersListAndKeepsOneFractionDigit() {
    List<String> list = new ArrayList<String>(List.of("old"));
    StringUtil.parseStringArray("a;;b", ";", list);
    assertEquals(List.of("a", "", "b"), list);
    // TRUE reads as true and yes reads as false.
    assertArrayEquals(new boolean[] {true, false}, StringUtil.parseBoolArray("TRUE|yes", "|"));
    try {
      // Even with zero maximum digits, one fraction digit remains: 1.25001 gives 1.3.
      StringUtil.setMaxDigits(0);
      assertEquals("1.3", StringUtil.format(1.25001, false));
    } finally {
      // The digit limit is static state, so it is reset to 4 for the tests that follow.
      StringUtil.setMaxDigits(4);
    }
  }
}
