/*
 * Service contract that builds the form data for a ticket detail page from a
 * TicketDetailPageFormParam.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITicketDetailPageProcessService extends IService {
  AbstractFormData load(TicketDetailPageFormParam param) throws ProcessingException;
}
