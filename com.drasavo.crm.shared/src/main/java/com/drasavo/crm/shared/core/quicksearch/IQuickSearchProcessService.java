/*
 * Declares the service contract for quick-search loading. It has one method for each company
 * table, one for each person table, and one each for loading a company and a person. Every method
 * takes form data, returns form data and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.quicksearch;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Extending the Scout IService marker lets callers obtain an implementation from the service
 * registry instead of constructing one.
 */
public interface IQuickSearchProcessService extends IService {
  /**
   * The parameter and the result are both typed as AbstractFormData, so the compiler does not tie
   * any method to a specific form data class. A caller must cast the returned object before
   * reading its tables or fields.
   */
  AbstractFormData loadCompanyBusinessTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyContactPersonTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyPendingTicketsTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyPaymentsTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyCommunicationTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyTasksTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadCompanyCasesTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonBusinessTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonInterestsTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonActionsTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonPendingTicketsTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonCommunicationTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonTasksTable(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPersonCasesTable(AbstractFormData formData0) throws ProcessingException;

  /**
   * loadCompany and loadPerson share the same untyped signature as the table loaders, so the
   * compiler cannot tell a whole-record load from a single-table load.
   */
  AbstractFormData loadCompany(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadPerson(AbstractFormData formData0) throws ProcessingException;
}
