/*
 * Contract for creating, loading and storing a single test cycle through form data. In the shown
 * implementation, prepareCreate fills defaults before create, and store needs the key that create
 * or load put on the form data.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITicketTestcycleBaseService extends IServerService {

  void prepareCreate(TicketTestcycleFormParam param, AbstractFormData formData);
  void create(AbstractFormData formData) throws ProcessingException;
  void load(TicketTestcycleFormParam param, AbstractFormData formData) throws ProcessingException;
  void store(AbstractFormData formData) throws ProcessingException;

}
