/*
 * Provides empty hooks through which subclasses add columns and ordering to the parts of a
 * CoreActionRecipientSelectionQuery. Each final entry method stores the query it receives, then
 * calls the matching one-argument hook. As a result, the getters below read from whichever query
 * was passed most recently. The person-company and company-person entries both run a shared hook
 * before their own, so common columns are written once. Subclasses override only the hooks they
 * need, and the rest do nothing.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

public abstract class AbstractActionRecipientSelectionQueryContributionDecorator implements IActionRecipientSelectionQueryContributionDecorator {

  /**
   * Each entry method sets this. It is null until the first entry method runs, so the delegating
   * getters throw NullPointerException if called earlier. Afterwards it keeps pointing at the last
   * query passed in.
   */
  private CoreActionRecipientSelectionQuery m_query;

  public CoreActionRecipientSelectionQuery getQuery() {
    return m_query;
  }

  public IQueryBuilder getBuilder() {
    return m_query.getBuilder();
  }

  public CoreBinds getBinds() {
    return m_query.getBinds();
  }

  public BsiPerson_aliased getPerson() {
    return m_query.getPerson();
  }

  public BsiCompany_aliased getCompany() {
    return m_query.getCompany();
  }

  public BsiCompanyPerson_aliased getCompanyPerson() {
    return m_query.getCompanyPerson();
  }

  public ActionKey getActionKey() {
    return m_query.getActionKey();
  }

  public Uid getActionTargetGroupTypeUid() {
    return m_query.getActionTargetGroupTypeUid();
  }

  @Override
  public final void decorateContribution(CoreActionRecipientSelectionQuery query, IContribution contrib) throws ProcessingException {
    // The query is stored before the hook runs, so that getPerson(), getBinds() and the other
    // getters called inside the hook refer to this query.
    m_query = query;
    decorateContribution(contrib);
  }

  protected void decorateContribution(IContribution contrib) throws ProcessingException {
  }

  @Override
  public final void decoratePersonContribution(CoreActionRecipientSelectionQuery query, IContribution contrib) throws ProcessingException {
    m_query = query;
    decoratePersonContribution(contrib);
  }

  protected void decoratePersonContribution(IContribution contrib) throws ProcessingException {
  }

  @Override
  public final void decorateCompanyContribution(CoreActionRecipientSelectionQuery query, IContribution contrib) throws ProcessingException {
    m_query = query;
    decorateCompanyContribution(contrib);
  }

  protected void decorateCompanyContribution(IContribution contrib) throws ProcessingException {
  }

  @Override
  public final void decoratePersonCompanyContribution(CoreActionRecipientSelectionQuery query, IContribution contrib) throws ProcessingException {
    m_query = query;
    // The shared hook runs before the specific hook, so whatever it adds reaches the contribution
    // first.
    decorateCommonPersonCompanyContribution(contrib);
    decoratePersonCompanyContribution(contrib);
  }

  protected void decoratePersonCompanyContribution(IContribution contrib) throws ProcessingException {
  }

  @Override
  public final void decorateCompanyPersonContribution(CoreActionRecipientSelectionQuery query, IContribution contrib) throws ProcessingException {
    m_query = query;
    decorateCommonPersonCompanyContribution(contrib);
    decorateCompanyPersonContribution(contrib);
  }

  protected void decorateCompanyPersonContribution(IContribution contrib) throws ProcessingException {
  }

  /**
   * Both the person-company and the company-person entry methods call this hook, so an override
   * here affects both.
   */
  protected void decorateCommonPersonCompanyContribution(IContribution contrib) throws ProcessingException {
  }

}
