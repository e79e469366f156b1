/*
 * Declares hooks that are each handed a CoreActionRecipientSelectionQuery together with one
 * IContribution from it, so an implementation can adjust that contribution; each hook may throw
 * ProcessingException.
 */
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

public interface IActionRecipientSelectionQueryContributionDecorator {

  public void decorateContribution(CoreActionRecipientSelectionQuery query, IContribution contribution) throws ProcessingException;

  public void decoratePersonContribution(CoreActionRecipientSelectionQuery query, IContribution personContribution) throws ProcessingException;

  public void decorateCompanyContribution(CoreActionRecipientSelectionQuery query, IContribution companyContribution) throws ProcessingException;

  /**
   * The person-company and company-person hooks are separate methods, so an implementation can
   * treat the two orderings differently.
   */
  public void decoratePersonCompanyContribution(CoreActionRecipientSelectionQuery query, IContribution personCompanyContribution) throws ProcessingException;

  public void decorateCompanyPersonContribution(CoreActionRecipientSelectionQuery query, IContribution companyPersonContribution) throws ProcessingException;

}
