/*
 * Serves as the entry point for importing reactions, delegating all real work to the import
 * reaction base service on the same form data. prepareCreate and create first require the
 * create-import-reaction permission for the current partition and throw a localized veto
 * otherwise. handleFieldChange forwards without any permission check.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.CreateImportReactionPermission;
import com.drasavo.crm.shared.core.marketing.action.IImportReactionProcessService;
import com.drasavo.crm.shared.core.marketing.action.ImportReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ImportReactionFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportReactionProcessService extends AbstractService implements IImportReactionProcessService {
  @Override
  public AbstractFormData prepareCreate(ImportReactionFormParam param) throws ProcessingException {
    // The check runs before any form data is built, so an unauthorized caller receives a veto and
    // no data.
    if (!CoreAccess.check(new CreateImportReactionPermission(PartitionUid.get()))) throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));

    // The form data comes from the domain registry and is filled in place by the base service,
    // which sets the action and its campaign.
    ImportReactionFormData formData = DomainRegistry.newFormData(ImportReactionFormData.class);
    IImportReactionBaseService importReactionBaseSvc = SERVICES.getService(IImportReactionBaseService.class);
    importReactionBaseSvc.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    if (!CoreAccess.check(new CreateImportReactionPermission(PartitionUid.get()))) throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    IImportReactionBaseService importReactionBaseSvc = SERVICES.getService(IImportReactionBaseService.class);
    importReactionBaseSvc.create(data);
    // The same object is returned as the base service left it, with its person number list
    // cleared.
    return data;
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData data, Class<? extends AbstractFormFieldData> f) throws ProcessingException {
    IImportReactionBaseService importReactionBaseSvc = SERVICES.getService(IImportReactionBaseService.class);
    return importReactionBaseSvc.handleFieldChange(data, f);
  }
}
