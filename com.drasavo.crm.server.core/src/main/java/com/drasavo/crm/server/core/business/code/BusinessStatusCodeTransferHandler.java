/*
 * Connects business status codes to configuration export and import. All three steps go through
 * IBusinessStatusCodeProcessService, so transferred codes pass the same permission checks and code
 * type reloads as edits made in the form. Export loads a code into form data by its key, and
 * import passes that form data to create or store.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormParam;
import com.drasavo.crm.shared.core.business.code.IBusinessStatusCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class BusinessStatusCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The partition comes from the current PartitionUid; the session and item are not used to
    // choose it.
    BusinessStatusCodeFormParam param = DomainRegistry.newFormParam(BusinessStatusCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(IBusinessStatusCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The process service checks the create permission against the owner value inside the imported
    // data.
    SERVICES.getService(IBusinessStatusCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Store checks the update permission against the code uid held in the imported form data.
    SERVICES.getService(IBusinessStatusCodeProcessService.class).store(data);
  }
}
