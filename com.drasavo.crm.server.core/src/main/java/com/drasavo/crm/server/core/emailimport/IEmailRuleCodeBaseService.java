/*
 * Declares the form calls for an email rule code in two pairs: prepareCreate and create for new
 * entries, and load and store for existing ones. All of them work on AbstractFormData and may
 * throw ProcessingException.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailRuleCodeBaseService extends IServerService {

  void prepareCreate(EmailRuleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(EmailRuleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
