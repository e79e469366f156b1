/*
 * Combines child constraint parts into one conjunction. Each child's contribution is merged in for
 * its other content, its WHERE and HAVING conditions are ANDed per child, and the per-child
 * results are then ANDed across children and optionally negated. The column methods reject any use
 * by throwing.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class LogicalAndPart extends AbstractBuilderPart {

  public LogicalAndPart(IQueryBuilder queryBuilder) {
    super(queryBuilder);
  }

  @Override
  public void addColumnContribution(IBuilderPart childPart) {
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle columns");
  }

  @Override
  public IContribution createColumns() {
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle columns");
  }

  @Override
  public IContribution createConstraints() {
    List<IBuilderPart> constraints = getConstraints();
    // With no children there is nothing to constrain, so null is returned rather than an empty
    // contribution.
    if (constraints.isEmpty()) {
      return null;
    }
    QL.ICondition[] whereConditions = new QL.ICondition[constraints.size()];
    QL.ICondition[] havingConditions = new QL.ICondition[constraints.size()];
    IContribution contrib = QL.contribution();
    for (int i = 0; i < constraints.size(); i++) {
      IBuilderPart child = constraints.get(i);
      // A child that is null or returns no contribution leaves its slot in both arrays null.
      if (child != null) {
        IContribution childContrib = child.createConstraints();
        if (childContrib != null) {
          contrib.add(childContrib);
          whereConditions[i] = QL.and(childContrib.getWhereParts().toArray(new QL.ICondition[0]));
          havingConditions[i] = QL.and(childContrib.getHavingParts().toArray(new QL.ICondition[0]));
        }
      }
    }
    // The merged child conditions are already captured in the arrays, and clearing them keeps them
    // from appearing both loose and inside the combined AND.
    contrib.clearWhereParts();
    contrib.clearHavingParts();
    QL.ICondition andWhereCondition = QL.and(whereConditions);
    QL.ICondition andHavingCondition = QL.and(havingConditions);
    if (isNegative()) {
      contrib.where(QL.not(andWhereCondition));
      contrib.having(QL.not(andHavingCondition));
    }
    else {
      contrib.where(andWhereCondition);
      contrib.having(andHavingCondition);
    }
    return contrib;
  }
}
