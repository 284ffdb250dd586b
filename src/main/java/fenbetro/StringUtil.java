/*
 * Converts between delimited strings and arrays or lists of strings, numbers and booleans. Every
 * parse method splits the line with StringToken2 and then converts each token, and every toString
 * joins values with the separator. Decimal output goes through one static DecimalFormat whose
 * fraction digits setMaxDigits controls, so a change there applies to all later formatting.
 */
package fenbetro;

import com.kt.util.StringToken2;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

public class StringUtil {
  public static int maxFractionDigits = 4;
  /**
   * Shared by all callers, and configured by the static block below so it is ready before first
   * use.
   */
  private static DecimalFormat fm = new DecimalFormat();

  static {
    setMaxDigits(maxFractionDigits);
  }


  public static void setMaxDigits(int maxFractionDigits) {
    // Zero or negative requests are raised to 1, so at least one fraction digit is allowed; for
    // example, setMaxDigits(0) stores 1.
    if (maxFractionDigits <= 0) maxFractionDigits = 1;
    StringUtil.maxFractionDigits = maxFractionDigits;
    fm.setMaximumFractionDigits(maxFractionDigits);
    fm.setMinimumFractionDigits(0);
    fm.setGroupingUsed(false);
  }

  public static String format(double val, boolean isInputFld) {
    String s;
    // Display fields use fm: with 4 digits, 1.23456 becomes "1.2346" and 2.0 becomes "2". Input
    // fields use Double.toString, which keeps "2.0" and all digits.
    if (!isInputFld) {
      s = fm.format(val);
    }else {
      s = Double.toString(val);
    }
    return s;
  }


  public static String[] parseStringArray(String line, String sep) {
    StringToken2 stok = new StringToken2(line, sep);
    Vector<String> line_v = new Vector<String>();
    while(stok.hasMoreElements()) {
      line_v.addElement(stok.nextToken());
    }
    String[] datas = new String[line_v.size()];
    for (int i = 0; i < datas.length; i++) {
      datas[i] = line_v.elementAt(i);
    }
    return datas;
  }

  public static float[] parseFloatArray(String line, String sep) {
    String[] keys = parseStringArray(line,sep);
    float[] values = new float[keys.length];
    for (int i = 0; i < values.length; i++) {
      try {
        values[i] = Float.parseFloat(keys[i]);
      } catch(NumberFormatException e) {
        values[i] = 0f;
      }
    }
    return values;
  }

  public static int[] parseIntArray(String line, String sep) {
    String[] keys = parseStringArray(line,sep);
    int[] values = new int[keys.length];
    for (int i = 0; i < values.length; i++) {
      try {
        values[i] = Integer.parseInt(keys[i]);
      } catch(NumberFormatException e) {
        values[i] = 0;
      }
    }
    return values;
  }

  public static boolean[] parseBoolArray(String line, String sep) {
    String[] keys = parseStringArray(line, sep);
    boolean[] values = new boolean[keys.length];
    for (int i = 0; i < values.length; i++) {
      // Only a token equal to "true", ignoring case, gives true; anything else, including "1" or
      // "yes", gives false.
      values[i] = Boolean.parseBoolean(keys[i]);
    }
    return values;
  }

  public static String toString(float[] vals, String sep) {
    return toString(vals, sep, false);
  }

  public static String toString(float[] vals, String sep, boolean isInputFld) {
    StringBuffer buf = new StringBuffer();
    // The flag turns on after the first value, so the separator goes only between values; an empty
    // array yields an empty string.
    boolean first_flg = false;
    for (float val : vals) {
      if(first_flg) {
        buf.append(sep);
      }
      buf.append(format(val, isInputFld));
      first_flg = true;
    }
    return buf.toString();
  }

  public static String toString(double[] vals, String sep, boolean isInputFld) {
    StringBuffer buf = new StringBuffer();
    boolean first_flg = false;
    for (double val : vals) {
      if(first_flg) {
        buf.append(sep);
      }
      buf.append(format(val, isInputFld));
      first_flg = true;
    }
    return buf.toString();
  }

  public static String toString(double[] vals, String sep) {
    return toString(vals, sep, false);
  }

  public static String toString(int[] vals, String sep) {
    StringBuffer buf = new StringBuffer();
    boolean first_flg = false;
    for (int val : vals) {
      if(first_flg) {
        buf.append(sep);
      }
      buf.append(val);
      first_flg = true;
    }
    return buf.toString();
  }

  public static String toString(boolean[] vals, String sep) {
    StringBuffer buf = new StringBuffer();
    boolean first_flg = false;
    for (boolean val : vals) {
      if(first_flg) {
        buf.append(sep);
      }
      buf.append(val);
      first_flg = true;
    }
    return buf.toString();
  }

  public static String toString(List<String> vals, String sep) {
    StringBuffer buf = new StringBuffer();
    boolean first_flg = false;
    for (String val : vals) {
      if(first_flg) {
        buf.append(sep);
      }
      buf.append(val);
      first_flg = true;
    }
    return buf.toString();
  }

  public static void parseStringArray(String line, String sep, List<String> line_v) {
    // A null list is left alone and nothing is parsed; otherwise the list is cleared first, so it
    // ends up holding only the tokens of this line.
    if (line_v == null) return;
    StringToken2 stok = new StringToken2(line, sep);
    line_v.clear();
    while(stok.hasMoreElements()) {
      line_v.add(stok.nextToken());
    }
  }

}
