/*
 * Declares the server-side loaders behind the quick-search view. Seven of them fill the tables
 * shown for a company: business, contact persons, pending tickets, payments, communication, tasks
 * and cases. Seven fill the tables for a person: business, interests, actions, pending tickets,
 * communication, tasks and cases. Two load the company or person record itself.
 */
package com.drasavo.crm.server.core.quicksearch;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Every method takes form data and returns form data, so the caller passes in whatever key the
 * loader needs and reads the filled table or fields from the result.
 */
public interface IQuickSearchBaseService extends IServerService {

  AbstractFormData loadCompanyBusinessTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyContactPersonTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyPendingTicketsTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyPaymentsTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyCommunicationTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyTasksTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompanyCasesTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonBusinessTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonInterestsTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonActionsTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonPendingTicketsTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonCommunicationTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonTasksTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadPersonCasesTable(AbstractFormData formData) throws ProcessingException;

  /**
   * This method loads the company record itself rather than one of its tables.
   */
  AbstractFormData loadCompany(AbstractFormData formData) throws ProcessingException;

  /**
   * This method loads the person record itself, the counterpart to loadCompany.
   */
  AbstractFormData loadPerson(AbstractFormData formData) throws ProcessingException;

}
