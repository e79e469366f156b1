/*
 * Connects configuration export and import to the product code process service. Export loads a
 * code by key in the current partition, and import hands form data to create or store. Because
 * every call goes through the process service, its permission checks and code type reloads apply,
 * and a VetoException there propagates out of the transfer.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.IBusinessProductCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class BusinessProductCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The parameter is built for the partition returned by PartitionUid.get().
    BusinessProductCodeFormParam param = DomainRegistry.newFormParam(BusinessProductCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    // Goes through the process service, so a missing read permission raises a veto instead of
    // returning data.
    return SERVICES.getService(IBusinessProductCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The form data returned by create holds only the new code uid and is not used here.
    SERVICES.getService(IBusinessProductCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Store checks update permission against the code uid held in the imported data.
    SERVICES.getService(IBusinessProductCodeProcessService.class).store(data);
  }
}
