/*
 * Makes project activity codes part of the generic configuration transfer by overriding the base
 * handler's three data hooks. On export, loadData fetches a code's form data by key for the
 * current partition. On import, the same form data goes either to create or to store on the
 * project activity code process service. Each hook looks the service up through SERVICES at call
 * time instead of holding it in a field.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityCodeProcessService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class ProjectActivityCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {
  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form param is scoped to the partition of the current context, and the key is set on it
    // before the service loads the code.
    ProjectActivityCodeFormParam param = DomainRegistry.newFormParam(ProjectActivityCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(IProjectActivityCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // This is the import path for data that goes to the service's create method.
    SERVICES.getService(IProjectActivityCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // This is the import path for data that goes to the service's store method, not create.
    SERVICES.getService(IProjectActivityCodeProcessService.class).store(data);
  }
}
