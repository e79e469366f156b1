/*
 * Declares the server service for ticket forms. It covers preparing and creating tickets; loading
 * and storing flat ticket data, custom form fields and history, reference and timesheet tables;
 * closing tickets; building story card report data; checking a phase or person in charge; and
 * reading an exchange rate. The load methods return void and receive the form data object, so any
 * loaded result reaches the caller only through that object.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.ScrumStoryCardReportData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITicketBaseService extends IServerService {

  /**
   * prepareCreate is the only method here that declares no ProcessingException.
   */
  void prepareCreate(TicketFormParam formParam, AbstractFormData formData);

  void create(AbstractFormData formData) throws ProcessingException;

  void loadHistoryTable(TicketFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadReferenceTicketsTable(TicketFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadCustomFormFieldData(TicketFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadTimesheetsTable(TicketFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * reportStoryCard and close take varargs, so callers may pass any number of ticket keys,
   * including none. close returns an int.
   */
  ScrumStoryCardReportData[] reportStoryCard(TicketKey... ticketKeys) throws ProcessingException;

  int close(TicketKey... ticketKeys) throws ProcessingException;

  /**
   * isPhaseValid and isInChargeOfValid take a BusinessKey rather than a TicketKey for the ticket.
   */
  boolean isPhaseValid(BusinessKey ticketKey, Uid wfTicketPhaseUid, Uid phaseCodeUid) throws ProcessingException;

  /**
   * The boolean parameter chooses whether validation runs as part of the store.
   */
  void storeTicketDataFlat(AbstractFormData formData, boolean validate) throws ProcessingException;

  void loadTicketDataFlat(TicketFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void postprocessStoreTicket(AbstractFormData formData) throws ProcessingException;

  void changeResourceActivity(AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  void createHistoryEntry(AbstractFormData formData) throws ProcessingException;

  BigDecimal getExchangeRate(TicketKey ticketNr) throws ProcessingException;

  boolean isInChargeOfValid(PersonKey personKey, BusinessKey ticketNr, Uid phaseUid) throws ProcessingException;
}
