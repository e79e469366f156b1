/*
 * Builds the form data for creating a new action language entry. It checks the create-action
 * permission for the current partition and vetoes otherwise. It then takes empty
 * ActionLanguageFormData from the domain registry and lets the base service fill it in place,
 * returning that same object.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormParam;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.IActionLanguageProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionLanguageProcessService extends AbstractService implements IActionLanguageProcessService {
  @Override
  public AbstractFormData prepareCreate(ActionLanguageFormParam param) throws ProcessingException {
    // The check uses only the permission class and the current partition, so it cannot depend on a
    // particular action record.
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    ActionLanguageFormData formData = DomainRegistry.newFormData(ActionLanguageFormData.class);

    IActionLanguageBaseService actionLanguageBaseService = SERVICES.getService(IActionLanguageBaseService.class);
    // The base service writes into formData directly; nothing is returned from it, so formData
    // must be created before this call.
    actionLanguageBaseService.prepareCreate(param, formData);

    return formData;
  }
}
