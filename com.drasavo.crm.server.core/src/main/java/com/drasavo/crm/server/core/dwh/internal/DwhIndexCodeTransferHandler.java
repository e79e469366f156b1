/*
 * Connects DWH index codes to the configuration transfer. On export, each code is loaded by key as
 * form data. On import, that form data is handed to the process service to create a new code or to
 * store it. All three steps go through IDwhIndexCodeProcessService, so its permission checks apply
 * to transfers as well.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormParam;
import com.drasavo.crm.shared.core.dwh.IDwhIndexCodeProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class DwhIndexCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The param is bound to the current partition, not to the export session, and only the key
    // comes from the item being exported.
    DwhIndexCodeFormParam param = DomainRegistry.newFormParam(DwhIndexCodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    return SERVICES.getService(IDwhIndexCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The data object is passed as it is, and the process service casts it to
    // DwhIndexCodeFormData.
    SERVICES.getService(IDwhIndexCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Same as createData, except that it goes through store instead of create.
    SERVICES.getService(IDwhIndexCodeProcessService.class).store(data);
  }
}
