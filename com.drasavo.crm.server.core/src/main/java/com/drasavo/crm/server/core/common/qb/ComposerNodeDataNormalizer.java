/*
 * Rewrites a composer condition tree so that negation is pushed down to entity and attribute
 * nodes. normalize splits each sibling list into runs of consecutive either-or nodes and runs of
 * other nodes, sends each run to normalizeOr or normalizeAnd, and joins the results in order.
 * These two methods call normalize again on child lists, so the whole tree is walked. Under
 * negation the rules follow De Morgan's laws: a single entity or attribute node flips its flag, an
 * AND run of n nodes becomes n either-or groups, and a negated OR group's children take the
 * group's place. Nodes are changed in place and often returned in the result lists.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEitherOrNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;

public class ComposerNodeDataNormalizer {

  public List<TreeNodeData> normalize(List<TreeNodeData> nodeDatas, boolean negate) {
    // Null or empty input gives an empty immutable list; top-level nodes are normalized with no
    // parent node.
    if (nodeDatas == null || nodeDatas.isEmpty()) {
      return Collections.emptyList();
    }
    return normalize(nodeDatas, null, negate);
  }

  protected List<TreeNodeData> normalize(List<TreeNodeData> nodeDatas, TreeNodeData parentNode, boolean negate) {

    if (nodeDatas == null || nodeDatas.isEmpty()) {
      return Collections.<TreeNodeData> emptyList();
    }
    int startAndIndex = -1;
    int startOrIndex = -1;
    List<TreeNodeData> resultNormalizedNodeList = new ArrayList<TreeNodeData>();
    // Example: [A, B, O1, O2, C] with O1 and O2 either-or nodes. At i=2 the AND run [A,B] is
    // flushed; at i=4 the OR run [O1,O2] is flushed; at the last index the run [C] is flushed.
    for (int i = 0; i < nodeDatas.size(); i++) {
      TreeNodeData nodeData = nodeDatas.get(i);
      if (nodeData instanceof ComposerEitherOrNodeData) {
        if (startOrIndex == -1) {
          startOrIndex = i;
          // A run is flushed when a node of the other kind starts; the last run is flushed at the
          // final index below.
          if (startAndIndex >= 0) {
            if (i > 0) {
              List<TreeNodeData> normalizedAndedNodDatas = normalizeAnd(nodeDatas.subList(startAndIndex, i), parentNode, negate);
              resultNormalizedNodeList.addAll(normalizedAndedNodDatas);
            }
          }
          startAndIndex = -1;
        }
      }
      else {
        if (startAndIndex == -1) {
          startAndIndex = i;
          if (startOrIndex >= 0) {
            if (i > 0) {
              List<TreeNodeData> normalizedOredNodDatas = normalizeOr(nodeDatas.subList(startOrIndex, i), parentNode, negate);
              resultNormalizedNodeList.addAll(normalizedOredNodDatas);
            }
          }
          startOrIndex = -1;
        }
      }

      if (i == nodeDatas.size() - 1) {
        if (startAndIndex >= 0) {
          List<TreeNodeData> normalizedAndedNodDatas = normalizeAnd(nodeDatas.subList(startAndIndex, i + 1), parentNode, negate);
          resultNormalizedNodeList.addAll(normalizedAndedNodDatas);
        }
        if (startOrIndex >= 0) {
          List<TreeNodeData> normalizedOredNodDatas = normalizeOr(nodeDatas.subList(startOrIndex, i + 1), parentNode, negate);
          resultNormalizedNodeList.addAll(normalizedOredNodDatas);
        }
      }
    }
    return resultNormalizedNodeList;
  }

  protected List<TreeNodeData> normalizeOr(List<TreeNodeData> oredNodeData, TreeNodeData parentNode, boolean negate) {
    if (oredNodeData == null || oredNodeData.isEmpty()) {
      return Collections.emptyList();
    }
    List<TreeNodeData> resultNormalizedNodeList = new ArrayList<TreeNodeData>();
    // Negated OR: each either-or node is dropped and its children take its place under parentNode.
    // The children are normalized with the negation cancelled by the node's own negative flag, so
    // NOT(X OR Y) becomes the ANDed negations of X and Y.
    if (negate) {
      for (TreeNodeData nodeData0 : oredNodeData) {
        ComposerEitherOrNodeData nodeData = (ComposerEitherOrNodeData) nodeData0;
        // normalized negated child nodes
        List<TreeNodeData> normalizedChildren = normalize(nodeData.getChildNodes(), parentNode, !nodeData.isNegative());
        for (TreeNodeData normalizedChildNodeData : normalizedChildren) {
          normalizedChildNodeData.setParentNode(parentNode);
        }
        nodeData.setNegative(false);
        resultNormalizedNodeList.addAll(normalizedChildren);
      }
      return resultNormalizedNodeList;
    }
    else {
      // Without outer negation each either-or node stays in place, its own negation is moved into
      // its children, and its flag is cleared.
      for (TreeNodeData nodeData0 : oredNodeData) {
        ComposerEitherOrNodeData nodeData = (ComposerEitherOrNodeData) nodeData0;
        // normalize child nodes with the node's own negation
        List<TreeNodeData> normalizedChildren = normalize(nodeData.getChildNodes(), nodeData, nodeData.isNegative());
        nodeData.setNegative(false);
        nodeData.setChildNodes(normalizedChildren);
      }
      return oredNodeData;
    }

  }

  protected List<TreeNodeData> normalizeAnd(List<TreeNodeData> andedNodeData, TreeNodeData parentNode, boolean negate) {
    if (andedNodeData == null || andedNodeData.isEmpty()) {
      return Collections.emptyList();
    }
    // Either-or nodes never reach this method, because normalize only puts non-either-or nodes
    // into AND runs.
    if (negate) {
      // A negated single entity node only flips its own flag; its children are normalized without
      // negation.
      if (andedNodeData.size() == 1) {
        TreeNodeData nodeData = andedNodeData.get(0);
        boolean isEntityNodeData = nodeData instanceof ComposerEntityNodeData;
        if (isEntityNodeData) {
          List<TreeNodeData> normalizedChildren = normalize(nodeData.getChildNodes(), nodeData, false);
          nodeData.setChildNodes(normalizedChildren);
        }
        if (isEntityNodeData || nodeData instanceof ComposerAttributeNodeData) {
          setNegative(nodeData, !isNegative(nodeData));
          return andedNodeData;
        }
        else {
          throw new IllegalArgumentException("Wrong type of node: " + nodeData.getClass());
        }
      }
      else {
        // NOT(A AND B) becomes (NOT A) OR (NOT B): each node gets its own either-or wrapper, the
        // first marked as the group start, and the single child is negated through the size-1
        // branch above.
        List<TreeNodeData> resultList = new ArrayList<TreeNodeData>();
        for (int i = 0; i < andedNodeData.size(); i++) {
          ComposerEitherOrNodeData eitherOrNodeData = new ComposerEitherOrNodeData();
          eitherOrNodeData.setBeginOfEitherOr(i == 0);
          // only normalize one child since the other ones are OR combined
          List<TreeNodeData> normalizedNodeData = normalize(Collections.singletonList(andedNodeData.get(i)), eitherOrNodeData, true);
          eitherOrNodeData.setChildNodes(normalizedNodeData);
          resultList.add(eitherOrNodeData);
        }
        return resultList;
      }
    }
    else {
      for (TreeNodeData nodeData0 : andedNodeData) {
        if (nodeData0 instanceof ComposerAttributeNodeData) {
          // attribute nodes need no normalization
        }
        else if (nodeData0 instanceof ComposerEntityNodeData) {
          ComposerEntityNodeData nodeData = (ComposerEntityNodeData) nodeData0;
          List<TreeNodeData> normalizedChildren = normalize(nodeData.getChildNodes(), nodeData, false);
          nodeData.setChildNodes(normalizedChildren);
        }
        else {
          throw new IllegalArgumentException("Wrong type of node: " + nodeData0.getClass());
        }

      }
      return andedNodeData;
    }

  }

  /**
   * A null node is ignored; any type other than entity, attribute or either-or is rejected.
   */
  public static void setNegative(TreeNodeData composerNodeData, boolean negative) {
    if (composerNodeData == null) {
      return;
    }
    else if (composerNodeData instanceof ComposerEntityNodeData) {
      ((ComposerEntityNodeData) composerNodeData).setNegative(negative);
    }
    else if (composerNodeData instanceof ComposerAttributeNodeData) {
      ((ComposerAttributeNodeData) composerNodeData).setNegative(negative);
    }
    else if (composerNodeData instanceof ComposerEitherOrNodeData) {
      ((ComposerEitherOrNodeData) composerNodeData).setNegative(negative);
    }
    else {
      throw new IllegalArgumentException("Unknown type of node data " + composerNodeData.getClass().getName());
    }
  }

  /**
   * A null node matches no branch and fails at getClass() with a NullPointerException.
   */
  public static boolean isNegative(TreeNodeData composerNodeData) {
    if (composerNodeData instanceof ComposerEntityNodeData) {
      return ((ComposerEntityNodeData) composerNodeData).isNegative();
    }
    else if (composerNodeData instanceof ComposerAttributeNodeData) {
      return ((ComposerAttributeNodeData) composerNodeData).isNegative();
    }
    else if (composerNodeData instanceof ComposerEitherOrNodeData) {
      return ((ComposerEitherOrNodeData) composerNodeData).isNegative();
    }
    else {
      throw new IllegalArgumentException("Unknown type of node data " + composerNodeData.getClass().getName());
    }
  }
}
