/*
 * Stand-in for the outside tokenizer, which no registry serves: yields the pieces of a line
 * between occurrences of the whole separator, empty pieces included, and none for an empty line.
 */
package com.kt.util;

public class StringToken2 {
  private String line;
  private String sep;
  private int pos;

  public StringToken2(String line, String sep) {
    this.line = line;
    this.sep = sep;
    pos = line.isEmpty() ? -1 : 0;
  }

  public boolean hasMoreElements() {
    return pos >= 0;
  }

  public String nextToken() {
    int end = line.indexOf(sep, pos);
    String token;
    if (end < 0) {
      token = line.substring(pos);
      pos = -1;
    } else {
      token = line.substring(pos, end);
      pos = end + sep.length();
    }
    return token;
  }
}
