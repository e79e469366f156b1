/*
 * Decides, by walking a tree of builder parts, whether a part's values must be fetched after the
 * main query instead of being selected in it. isPostFetchRequired starts the recursion with both
 * flags off, and joined entities pass requireScalarRow and requireSingleValue down to their
 * columns, where the flags are applied. A LOB column is checked against the builder's root entity:
 * an aggregation in the non-one-to-many join tree, group-by parts, DISTINCT, or a union other than
 * UNION ALL each force a post-fetch. isSelectDistinctCapable is a separate check that rejects any
 * LOB anywhere in the tree.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.List;

import org.eclipse.scout.ql.IContribution;

public class PostFetchStrategy {

  public boolean isPostFetchRequired(IBuilderPart child) {
    return isPostFetchRequiredByStructureRec(false, false, child);
  }

  /**
   * Column parts are tested in a fixed order: LOB first, then requireSingleValue, then optional
   * one-to-many, then requireScalarRow. For example, under requireSingleValue a plain column
   * returns true and an aggregated one returns false.
   */
  protected boolean isPostFetchRequiredByStructureRec(boolean requireScalarRow, boolean requireSingleValue, IBuilderPart part) {
    if (part instanceof IColumnPart) {
      IColumnPart<?> colPart = (IColumnPart<?>) part;
      if (isPostFetchRequiredByLob(colPart)) {
        return true;
      }
      if (requireSingleValue) {
        return !colPart.isAggregation();
      }
      if (colPart.isOneToMany()) {
        if (colPart.isOptionalColumn()) {
          return !colPart.isAggregation();
        }
      }
      if (requireScalarRow) {
        return colPart.isAggregation();
      }
      return false;
    }
    else if (part instanceof IJoinedEntityPart) {
      IJoinedEntityPart<?> entityPart = (IJoinedEntityPart<?>) part;
      List<IBuilderPart> childList = entityPart.getColumns();
      if (requireSingleValue) {
        if (childList.size() != 1) {
          return true;
        }
        return isPostFetchRequiredByStructureRec(requireScalarRow, true, childList.get(0));
      }

      // An optional one-to-many join with exactly one column recurses with requireSingleValue set,
      // so it returns false for an aggregated column and true for a plain one. With any other
      // column count it returns true.
      if (entityPart.isOneToMany()) {
        if (requireScalarRow) {
          return true;
        }
        if (entityPart.isOptionalColumn()) {
          if (childList.size() != 1) {
            return true;
          }
          for (IBuilderPart child : childList) {
            if (isPostFetchRequiredByStructureRec(requireScalarRow, true, child)) {
              return true;
            }
          }
          return false;
        }
      }

      for (IBuilderPart child : childList) {
        // An optional join turns on requireScalarRow for its children, so an aggregated column
        // beneath it returns true.
        if (isPostFetchRequiredByStructureRec(requireScalarRow || entityPart.isOptionalColumn(), requireSingleValue, child)) {
          return true;
        }
      }
      return false;
    }
    // Any part that is neither a column nor a joined entity is treated as needing a post-fetch.
    return true;
  }

  protected boolean isPostFetchRequiredByLob(IColumnPart<?> part) {
    if (!part.isLob()) {
      return false;
    }
    if (isGroupByRequired(part)) {
      return true;
    }
    //check if select distinct/union distinct is used
    IEntityPart rootPart = part.getBuilder().getBuildingRoot();
    if (rootPart == null) {
      //simple criteria or not-yet initialized composer expression node
      return false;
    }
    // Follows the chain of contributions through next() until it ends, so a DISTINCT or non-UNION
    // ALL union in any link counts.
    IContribution cur = rootPart.currentCoreContribution();
    while (cur != null) {
      if (cur.isDistinct()) {
        return true;
      }
      if (cur.getUnionType() != null && cur.getUnionType() != IContribution.UnionType.UNION_ALL) {
        return true;
      }
      cur = cur.next();
    }
    //no distinct: postfetch CAN be used
    return false;
  }

  /**
   * Traverses all columns of the root query object for the existence of group by clauses
   */
  protected boolean isGroupByRequired(IBuilderPart part) {
    IEntityPart rootPart = part.getBuilder().getBuildingRoot();
    if (rootPart == null) {
      //simple criteria or not-yet initialized composer expression node
      return false;
    }
    if (isGroupByRequiredRec(rootPart)) {
      return true;
    }
    // With no aggregation in the join tree, the answer falls back to whether the root's current
    // core contribution has group-by parts, and is false when there is no contribution.
    IContribution base = rootPart.currentCoreContribution();
    return (base != null ? base.hasGroupByParts() : false);
  }

  /**
   * Descends into every joined entity that is not one-to-many and keeps checking the columns
   * after it.
   */
  protected boolean isGroupByRequiredRec(IEntityPart rootPart) {
    for (IBuilderPart p : rootPart.getColumns()) {
      if (p instanceof IColumnPart<?>) {
        if (((IColumnPart<?>) p).isAggregation()) {
          return true;
        }
      }
      if (p instanceof IJoinedEntityPart) {
        if (!((IJoinedEntityPart<?>) p).isOneToMany()) {
          if (isGroupByRequiredRec((IJoinedEntityPart<?>) p)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public boolean isSelectDistinctCapable(IEntityPart rootPart) {
    for (IBuilderPart c : rootPart.getColumns()) {
      /*
       * dont allow select distinct on any lob
       */
      if (c instanceof IColumnPart<?> && ((IColumnPart<?>) c).isLob()) {
        return false;
      }
      else if (c instanceof IEntityPart) {
        if (!isSelectDistinctCapable((IEntityPart) c)) {
          return false;
        }
      }
    }
    return true;
  }

}
