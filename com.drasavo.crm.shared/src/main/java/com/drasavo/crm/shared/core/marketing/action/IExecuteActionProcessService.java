/*
 * load builds form data from an ExecuteActionFormParam and store takes form data back, while
 * sendTestMessageForAction works on keys instead, taking an action, one person and an array of
 * language Uids.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IExecuteActionProcessService extends IService {
  AbstractFormData load(ExecuteActionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  void sendTestMessageForAction(ActionKey actionKey, PersonKey personKey, Uid[] languageUids) throws ProcessingException;
}
