/*
 * Connects business-type codes to the generic configuration export and import. Each hook is routed
 * to IBusinessTypeCodeProcessService, so transfers pass the same permission checks and cache
 * reload as the form does.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormParam;
import com.drasavo.crm.shared.core.business.code.IBusinessTypeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class BusinessTypeCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid codeId) throws ProcessingException {
    // The parameter is bound to the current partition and keyed by the exported code id. load then
    // checks read access for that code.
    BusinessTypeCodeFormParam formParam = DomainRegistry.newFormParam(BusinessTypeCodeFormParam.class, PartitionUid.get());

    formParam.setKey(codeId);
    return SERVICES.getService(IBusinessTypeCodeProcessService.class).load(formParam);

  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // New items go through create, which checks the create right against the owner in the imported
    // data and reloads the code cache.
    SERVICES.getService(IBusinessTypeCodeProcessService.class).create(data);

  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {

    // Existing items are updated through store, which requires update permission on the code uid
    // in the data.
    SERVICES.getService(IBusinessTypeCodeProcessService.class).store(data);

  }

}
