/*
 * Carries out the shared quick-search service on the server. Every method sends its form data to
 * the method of the same name on IQuickSearchBaseService, which it looks up in the service
 * registry on each call. The base service's answer goes back to the caller as it is. The class
 * holds no state, so the table loaders can be called in any order and as often as the view needs.
 */
package com.drasavo.crm.server.core.quicksearch;

import com.drasavo.crm.shared.core.quicksearch.IQuickSearchProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Adding a table to the quick search means adding it in three places: the shared interface, the
 * base service, and a matching pass-through method here.
 */
public class QuickSearchProcessService extends AbstractService implements IQuickSearchProcessService {

  @Override
  public AbstractFormData loadCompanyBusinessTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The company's business entries are loaded by the base service into the form data that comes
    // back.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyBusinessTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyContactPersonTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The contact persons listed for a company come from the base service's matching loader.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyContactPersonTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyPendingTicketsTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Tickets still pending for the company are read by the base service, and this method does no
    // filtering of its own.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyPendingTicketsTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyPaymentsTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The company's payments table is filled entirely in the base service.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyPaymentsTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyCommunicationTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Communication entries for the company are passed through unchanged.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyCommunicationTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyTasksTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The company's tasks table is loaded by the base service's loader of the same name.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyTasksTable(formData);
  }

  @Override
  public AbstractFormData loadCompanyCasesTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // This is the last of the company table loaders; the person loaders below mirror them.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompanyCasesTable(formData);
  }

  @Override
  public AbstractFormData loadPersonBusinessTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The person-side business table; persons and companies use separate methods throughout, so
    // each side can change on its own.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonBusinessTable(formData);
  }

  @Override
  public AbstractFormData loadPersonInterestsTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Interests exist only for persons, and there is no company counterpart to this loader.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonInterestsTable(formData);
  }

  @Override
  public AbstractFormData loadPersonActionsTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Actions are also a person-only table in this service.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonActionsTable(formData);
  }

  @Override
  public AbstractFormData loadPersonPendingTicketsTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Tickets pending for the person come from the base service, like the company version above.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonPendingTicketsTable(formData);
  }

  @Override
  public AbstractFormData loadPersonCommunicationTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The person's communication entries pass through unchanged.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonCommunicationTable(formData);
  }

  @Override
  public AbstractFormData loadPersonTasksTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The person's tasks table is delegated like all the others.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonTasksTable(formData);
  }

  @Override
  public AbstractFormData loadPersonCasesTable(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // The person's cases table is the last of the table loaders.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPersonCasesTable(formData);
  }

  @Override
  public AbstractFormData loadCompany(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Returns the company record that the base service filled, not a table.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadCompany(formData);
  }

  @Override
  public AbstractFormData loadPerson(AbstractFormData formData0) throws ProcessingException {
    org.eclipse.scout.rt.shared.data.form.AbstractFormData formData = (AbstractFormData) formData0;
    // Returns the person record that the base service filled, not a table.
    return SERVICES.<IQuickSearchBaseService> getService(IQuickSearchBaseService.class).loadPerson(formData);
  }
}
