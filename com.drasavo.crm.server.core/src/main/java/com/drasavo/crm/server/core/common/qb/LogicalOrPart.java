/*
 * Combines child constraint parts into one disjunction. Each child's contribution is merged in,
 * its WHERE and HAVING conditions are ANDed per child, and the per-child results are ORed and
 * optionally negated. A disjunction cannot span both WHERE and HAVING, so such a mix yields a
 * condition that matches nothing.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.List;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class LogicalOrPart extends AbstractBuilderPart {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LogicalOrPart.class);

  public LogicalOrPart(IQueryBuilder queryBuilder) {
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
    if (constraints.isEmpty()) {
      return null;
    }
    QL.ICondition[] whereConditions = new QL.ICondition[constraints.size()];
    QL.ICondition[] havingConditions = new QL.ICondition[constraints.size()];
    IContribution contrib = QL.contribution();
    for (int i = 0; i < constraints.size(); i++) {
      IBuilderPart child = constraints.get(i);
      // The slots of children that are null or contribute nothing stay null in both arrays.
      if (child != null) {
        IContribution childContrib = child.createConstraints();
        if (childContrib != null) {
          contrib.add(childContrib);
          whereConditions[i] = QL.and(childContrib.getWhereParts().toArray(new QL.ICondition[0]));
          havingConditions[i] = QL.and(childContrib.getHavingParts().toArray(new QL.ICondition[0]));
        }
      }
    }
    // The per-child conditions now live in the arrays, and clearing keeps them from appearing
    // again outside the OR.
    contrib.clearWhereParts();
    contrib.clearHavingParts();
    QL.ICondition orWhereCondition = QL.or(whereConditions);
    QL.ICondition orHavingCondition = QL.or(havingConditions);
    // Example: child A gives WHERE x=1 and child B gives HAVING count>2, so both ORed results are
    // non-null. A warning is then logged and 1=0 is added, which keeps the merged child
    // contributions but matches no rows.
    if ((orWhereCondition != null) && (orHavingCondition != null)) {
      // adding child predicates to two different entities (without aggregation and with aggregation) is illegal for orParts
      LOG.warn("Trying to add OR condition of attributes with and without aggregation to same entity, which is not valid. Adding 1=0 instead. where=" + orWhereCondition + ", having=" + orHavingCondition);
      return contrib.where(QL.condition("1=0"));
    }
    if (isNegative()) {
      contrib.where(QL.not(orWhereCondition));
      contrib.having(QL.not(orHavingCondition));
    }
    else {
      contrib.where(orWhereCondition);
      contrib.having(orHavingCondition);
    }
    return contrib;
  }
}
