/*
 * Server contract behind the SMTP server form, shaped like the account service: prepareCreate and
 * load take an EmailSmtpFormParam, create and store exchange base AbstractFormData, remove takes
 * an array of SMTP keys and returns an int, and sendTestMessageToUser takes form data and returns
 * nothing.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the SMTP server form (implemented by EmailSmtpProcessService).
 */
public interface IEmailSmtpProcessService extends IService {
  AbstractFormData prepareCreate(EmailSmtpFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(EmailSmtpFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(EmailSmtpKey[] keys) throws ProcessingException;

  void sendTestMessageToUser(AbstractFormData abstractFormData) throws ProcessingException;
}
