/*
 * Service contract for the ticket management form and the phase code forms below it. Each method
 * trades form data with the server: load and prepareCreateTicketPhaseCode start from a parameter
 * object, create and store methods take a filled form and return form data, and handleFieldChange
 * recomputes a form after the field named by the given field data class changed.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITicketManagementProcessService extends IService {
  AbstractFormData loadTicketPhaseCode(TicketPhaseCodeFormParam param) throws ProcessingException;

  AbstractFormData createTicketPhaseCode(AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeTicketPhaseCode(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TicketManagementFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  AbstractFormData prepareCreateTicketPhaseCode(TicketPhaseCodeFormParam param) throws ProcessingException;
}
