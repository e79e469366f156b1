/*
 * Declares load and store for recipient form data, plus separate loading and storing of flag data
 * on the same form data. It also declares loading a recipient company, selected by a Long company
 * id, into that form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IABBERecipientsProcessService extends IService {
  ABBERecipientsFormData load(ABBERecipientsFormData formData) throws ProcessingException;

  ABBERecipientsFormData loadABBEFlags(ABBERecipientsFormData formData) throws ProcessingException;

  ABBERecipientsFormData loadRecipientCompany(ABBERecipientsFormData formData, Long companyId) throws ProcessingException;

  ABBERecipientsFormData store(ABBERecipientsFormData formData) throws ProcessingException;

  ABBERecipientsFormData storeABBEFlags(ABBERecipientsFormData formData) throws ProcessingException;
}
