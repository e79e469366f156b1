/*
 * Declares the server calls of the email rule code form in the prepare-create, create, load and
 * store cycle. It also declares a lookup of email keys by filter condition form data, and a read
 * and update pair for migrating a rule's filter condition XML.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the email rule code form (implemented by EmailRuleCodeProcessService).
 */
public interface IEmailRuleCodeProcessService extends IService {
  AbstractFormData prepareCreate(EmailRuleCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(EmailRuleCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Unlike the other methods here, this one declares no ProcessingException.
   */
  List<EmailMessageKey> getEmailRuleFilterKeys(AbstractFormData filterConditionFormData);

  String getFilterConditionXMLMigration(Uid key) throws ProcessingException;

  void updateFilterConditionMigration(Uid key, AbstractFormData formData, String message) throws ProcessingException;
}
