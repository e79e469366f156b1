/*
 * Links a case query to the step item flagged as last, which makes the join many-to-one on the
 * case's primary attribute. joinConstraint narrows the step items to that case, to last = 1 and to
 * the item type id of the given key descriptor. additionalJoins then reaches the target table
 * through the item key.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

public class CaseToAnyLastItemPartHelper {

  private final CaseBuilderParts.ICaseEntityPart m_parent;
  private final BsiCaseStepItem_aliased m_caseStepItem;

  public CaseToAnyLastItemPartHelper(CaseBuilderParts.ICaseEntityPart parent) {
    m_parent = parent;
    m_caseStepItem = new BsiCaseStepItem_aliased(m_parent.getBuilder().newAlias("cse"));
  }

  public BsiCaseStepItem_aliased getCaseStepItem() {
    return m_caseStepItem;
  }

  public CharSequence tableClause() {
    return getCaseStepItem().TABLE;
  }

  public boolean isOneToMany() {
    return false;
  }

  public CharSequence manyToOneJoinAttribute() {
    return m_parent.getPrimaryAttribute();
  }

  public QL.ICondition joinConstraint(IDomainKeyDescriptor keyDesc) {
    return QL.and(
        QL.eq(m_parent.getPrimaryAttribute(), getCaseStepItem().caseKey),
        QL.eq(getCaseStepItem().last, 1L),
        QL.eq(getCaseStepItem().itemKey_typeId, keyDesc.getKeyId()));
  }

  public void additionalJoins(IContribution contrib, JoinType joinType, CharSequence table, CharSequence primaryAttribute, IDomainKeyDescriptor keyDesc) {
    contrib.join(joinType, table, QL.eq(getCaseStepItem().itemKey, primaryAttribute));
  }

}
