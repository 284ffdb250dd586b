/*
 * Stand-in for the outside tree library's folder, which no registry serves: a named node holding
 * value nodes and child folders, found by name.
 */
package com.kt.util.tree;

import java.util.ArrayList;
import java.util.List;

public class ObjectFolder extends ObjectNode {
  private List<ObjectNode> children = new ArrayList<ObjectNode>();

  public ObjectFolder() {
    super(null, null);
  }

  public void add(ObjectNode node) {
    children.add(node);
  }

  /** The first child of that name, or null. */
  public ObjectNode getNode(String name) {
    for (ObjectNode node : children) {
      if (name.equals(node.getName())) return node;
    }
    return null;
  }

  public ObjectFolder getFolder(String name) {
    ObjectNode node = getNode(name);
    return node instanceof ObjectFolder ? (ObjectFolder) node : null;
  }

  public static int getNodeInt(ObjectNode node) {
    return ((Number) node.getValue()).intValue();
  }
}
