/*
 * Holds the join logic that links a case query to any item entity through a distinct case-item
 * view. The view is aliased with the prefix "cse" and joined one-to-many on the case key.
 * additionalJoins then joins the target table where the view's item key matches that table's
 * primary attribute.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

public class CaseToAnyEntityPartHelper {

  private final CaseBuilderParts.ICaseEntityPart m_parent;
  private final BsiCaseItemDistinctView_aliased m_caseEntityDistinct;

  public CaseToAnyEntityPartHelper(CaseBuilderParts.ICaseEntityPart parent) {
    m_parent = parent;
    m_caseEntityDistinct = new BsiCaseItemDistinctView_aliased(parent.getBuilder().newAlias("cse"));
  }

  public BsiCaseItemDistinctView_aliased getCaseEntityDistinct() {
    return m_caseEntityDistinct;
  }

  public CharSequence tableClause() {
    return getCaseEntityDistinct().TABLE;
  }

  public boolean isOneToMany() {
    return true;
  }

  public CharSequence manyToOneJoinAttribute() {
    return null;
  }

  public QL.ICondition joinConstraint() {
    return QL.and(
        QL.eq(m_parent.getPrimaryAttribute(), getCaseEntityDistinct().key));
  }

  public void additionalJoins(IContribution contrib, JoinType joinType, CharSequence table, CharSequence primaryAttribute, IDomainKeyDescriptor keyDesc) {

    // Rows whose itemKey_key0 is 0 are excluded from the target join; keyDesc is not consulted
    // here.
    contrib.join(joinType, table, QL.eq(getCaseEntityDistinct().itemKey, primaryAttribute), QL.ne(getCaseEntityDistinct().itemKey_key0, 0L));

  }

}
