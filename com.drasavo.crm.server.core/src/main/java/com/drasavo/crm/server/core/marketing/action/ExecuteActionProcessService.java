/*
 * Server entry point for executing a marketing action. load and store check the
 * create-execute-action permission for the current partition, veto with a localized message when
 * it is missing, and hand the work to the base service. sendTestMessageForAction delegates
 * directly, without that check.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.IExecuteActionProcessService;
import com.drasavo.crm.shared.core.marketing.mailmerge.CreateExecuteActionPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ExecuteActionProcessService extends AbstractService implements IExecuteActionProcessService {

  @Override
  public AbstractFormData load(ExecuteActionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateExecuteActionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The base service fills this form data in place, and load then returns it.
    AbstractFormData formData = DomainRegistry.newFormData(ExecuteActionFormData.class);

    IExecuteActionBaseService baseService = SERVICES.getService(IExecuteActionBaseService.class);
    baseService.load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    if (!CoreAccess.check(new CreateExecuteActionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // Throws ClassCastException if the form data is of another type.
    ExecuteActionFormData formData = (ExecuteActionFormData) abstractFormData;

    IExecuteActionBaseService baseService = SERVICES.getService(IExecuteActionBaseService.class);
    baseService.store(formData);

    // Returns new empty form data instead of the stored one, so the caller gets none of the stored
    // values back.
    return DomainRegistry.newFormData(ExecuteActionFormData.class);
  }

  @Override
  public void sendTestMessageForAction(ActionKey actionKey, PersonKey personKey, Uid[] languageUids) throws ProcessingException {
    IExecuteActionBaseService baseService = SERVICES.getService(IExecuteActionBaseService.class);
    baseService.sendTestMessageForAction(actionKey, personKey, languageUids);
  }

}
