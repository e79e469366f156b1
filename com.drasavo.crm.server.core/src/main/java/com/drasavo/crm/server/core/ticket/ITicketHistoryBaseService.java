/*
 * Declares the server service for ticket history forms: prepare, create and load.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITicketHistoryBaseService extends IServerService {

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * create and createImpl have the same signature, so callers must choose between them by name.
   */
  void createImpl(AbstractFormData formData) throws ProcessingException;

  void load(TicketHistoryFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void prepareCreate(TicketHistoryFormParam formParam, AbstractFormData formData) throws ProcessingException;

}
