/*
 * Declares a server service with two form data operations: loadAssign fills a form data object
 * from an AssignTicketsFormParam, and storeAssign receives one back; both may throw
 * ProcessingException.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.AssignTicketsFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAssignTicketsBaseService extends IServerService {

  void loadAssign(AssignTicketsFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeAssign(AbstractFormData formData) throws ProcessingException;
}
