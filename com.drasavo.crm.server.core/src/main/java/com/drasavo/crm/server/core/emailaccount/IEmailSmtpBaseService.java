/*
 * Declares the persistence operations that EmailSmtpProcessService delegates to once its
 * permission checks pass. They cover preparing, creating, loading, storing and removing SMTP
 * accounts. Each method works on form data that the process service creates through DomainRegistry
 * and passes in.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpFormParam;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailSmtpBaseService extends IServerService {

  void prepareCreate(EmailSmtpFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(EmailSmtpFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(EmailSmtpKey[] keys) throws ProcessingException;

}
