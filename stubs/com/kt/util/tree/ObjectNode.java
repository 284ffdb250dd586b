/*
 * Stand-in for the outside tree library's value node, which no registry serves: a name and a
 * value.
 */
package com.kt.util.tree;

public class ObjectNode {
  private String name;
  private Object value;

  public ObjectNode(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Object getValue() {
    return value;
  }
}
