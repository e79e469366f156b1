/*
 * Declares a server service that loads ticket detail page form data.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.TicketDetailPageFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITicketDetailPageBaseService extends IServerService {

  /**
   * load receives the page parameter and fills the given form data.
   */
  void load(TicketDetailPageFormParam formParam, AbstractFormData formData) throws ProcessingException;

}
