/*
 * Server contract for the ticket form and for actions on tickets. Form data moves through
 * prepareCreate, create, load and store, with handleFieldChange recomputing the form after a field
 * edit; the is* methods answer validation questions about phases, persons in charge and
 * businesses; the remaining methods act on tickets by key, such as closing, story card reporting
 * and linking tickets to testcases.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.service.IService;

public interface ITicketProcessService extends IService {
  AbstractFormData prepareCreate(TicketFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TicketFormParam param) throws ProcessingException;

  boolean isPhaseValid(BusinessKey businessKey, Uid currentPhaseUid, Uid newPhaseUid) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  boolean isBusinessValidForNewTicket(BusinessKey businessKey) throws ProcessingException;

  AbstractFormData loadTimesheetsTable(TicketFormParam formData) throws ProcessingException;

  ScrumStoryCardReportData[] reportStoryCard(TicketKey... ticketKeys) throws ProcessingException;

  /**
   * Takes any number of ticket keys through varargs, including none, and returns an int.
   */
  int close(TicketKey... ticketKeys) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  Uid getBusinessStateForTicket(TicketKey ticketKey) throws ProcessingException;

  /**
   * Both sides are arrays, so one call can cover several tickets and several testcases.
   */
  void addTicketToTestcase(TestcaseKey[] testcaseKey, TicketKey... ticketKey) throws ProcessingException;

  void removeTicketFromTestcase(TestcaseKey[] testcaseKey, TicketKey... ticketKey) throws ProcessingException;

  boolean isInChargeOfValid(PersonKey personKey, BusinessKey businessKey, Uid phaseUid) throws ProcessingException;

  /**
   * Overload that checks one person and phase against several businesses at once.
   */
  boolean isInChargeOfValid(PersonKey personKey, BusinessKey[] businessKeys, Uid phaseUid) throws ProcessingException;

  boolean isShowOnWeb(TicketKey ticketKey) throws ProcessingException;
}
