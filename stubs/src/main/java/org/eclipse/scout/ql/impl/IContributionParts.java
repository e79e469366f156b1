// Stand-in for the framework's QL contribution (org.eclipse.scout.ql), written from its callers.
package org.eclipse.scout.ql.impl;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.IContribution.UnionType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.IJoin;
import org.eclipse.scout.ql.QL.ISelectElement;

/**
 * The non-fluent members of {@link IContribution}. Declared apart from the generic interface so that they keep their
 * element types where callers use IContribution as raw type.
 */
public interface IContributionParts extends CharSequence {

  /**
   * Appends a new empty contribution as UNION to the end of the chain and returns it.
   */
  IContribution<?> union();

  /**
   * Appends a new empty contribution as UNION ALL to the end of the chain and returns it.
   */
  IContribution<?> unionAll();

  IContribution<?> copy(boolean deep);

  List<ISelectElement> getSelectParts();

  List<IJoin> getJoinParts();

  void clearJoinParts();

  List<ICondition> getWhereParts();

  List<ICondition> getHavingParts();

  void clearSelectParts();

  void clearWhereParts();

  void clearHavingParts();

  void clearOrderByParts();

  /**
   * Removes the explicit group by parts and/or the implicit ones.
   */
  void clearGroupByParts(boolean explicitParts, boolean implicitParts);

  boolean hasGroupByParts();

  boolean isDistinct();

  UnionType getUnionType();

  void setUnionType(UnionType unionType);

  IContribution<?> next();

  void setNext(IContribution<?> next);

  IContribution<?> last();
}
