/*
 * Service contract for ticket history forms: prepareCreate and load build form data from a
 * TicketHistoryFormParam, and create takes a filled form and returns form data.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITicketHistoryProcessService extends IService {
  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(TicketHistoryFormParam param) throws ProcessingException;

  AbstractFormData prepareCreate(TicketHistoryFormParam param) throws ProcessingException;
}
