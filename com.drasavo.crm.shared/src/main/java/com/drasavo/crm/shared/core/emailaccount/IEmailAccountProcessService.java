/*
 * Server contract behind the email account form. prepareCreate and load take an
 * EmailAccountFormParam and return form data; create, store and testEmailAccount take form data,
 * the first two returning form data and the last a boolean. remove takes an array of account keys
 * and returns an int, and two setters each take one account key.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the email account form (implemented by EmailAccountProcessService).
 */
public interface IEmailAccountProcessService extends IService {
  AbstractFormData prepareCreate(EmailAccountFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(EmailAccountFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(EmailAccountKey[] selectedValues) throws ProcessingException;

  void setDefaultAccount(EmailAccountKey emailAccountKey) throws ProcessingException;

  void setTicketToolAccount(EmailAccountKey emailAccountKey) throws ProcessingException;

  boolean testEmailAccount(AbstractFormData formData) throws ProcessingException;
}
