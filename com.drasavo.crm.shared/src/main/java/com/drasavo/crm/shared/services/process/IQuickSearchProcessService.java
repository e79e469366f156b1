/*
 * Declares a load-only quick search service in which every operation takes and returns
 * QuickSearchFormData, split between a company view and a person view.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IQuickSearchProcessService extends IService {

  /**
   * The company header and each of its six tables load through separate calls, all on the same
   * QuickSearchFormData.
   */
  QuickSearchFormData loadCompany(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyProjectsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyContactPersonTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyPendingTicketsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyPaymentsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyContactsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadCompanyTasksTable(QuickSearchFormData formData) throws ProcessingException;

  /**
   * The person side has its own header load and six table loads. Projects, pending tickets,
   * contacts and tasks appear on both sides, interests and interactions are person-only, and
   * payments and contact persons are company-only.
   */
  QuickSearchFormData loadPerson(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonProjectsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonInterestsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonInteractionsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonPendingTicketsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonContactsTable(QuickSearchFormData formData) throws ProcessingException;

  QuickSearchFormData loadPersonTasksTable(QuickSearchFormData formData) throws ProcessingException;

}
