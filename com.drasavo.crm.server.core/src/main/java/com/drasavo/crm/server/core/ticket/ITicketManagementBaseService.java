/*
 * Declares the server service for ticket management forms. It loads and stores the form, loads and
 * stores the phase definition table, and prepares, creates, loads and stores ticket phase codes.
 * Each operation exchanges data through AbstractFormData.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITicketManagementBaseService extends IServerService {

  void loadPhaseDefinitionTableData(TicketManagementFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Despite its name, the table parameter is an AbstractFormData, just like the other store
   * methods receive.
   */
  void storePhaseDefinitionTableData(AbstractFormData table) throws ProcessingException;

  void load(TicketManagementFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formDataP) throws ProcessingException;

  void prepareCreateTicketPhaseCode(TicketPhaseCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void createTicketPhaseCode(AbstractFormData ticketClassificationPhaseCodeReq) throws ProcessingException;

  void loadTicketPhaseCode(TicketPhaseCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeTicketPhaseCode(AbstractFormData formDataP) throws ProcessingException;

}
