/*
 * Connects configuration export and import for business role codes to
 * IBusinessRoleCodeProcessService. Loading, creating and storing all pass through that service, so
 * its permission checks and code type reload apply to transferred data as well.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormParam;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class BusinessRoleCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form param is built for the current partition from PartitionUid.get(), with the exported
    // code's key.
    BusinessRoleCodeFormParam param = DomainRegistry.newFormParam(BusinessRoleCodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    // The process service's load throws a VetoException when the read permission for the key is
    // missing.
    return SERVICES.getService(IBusinessRoleCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create returns new form data holding only the code uid; that result is not used here.
    SERVICES.getService(IBusinessRoleCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // store checks the update permission against the code uid in the imported data before writing.
    SERVICES.getService(IBusinessRoleCodeProcessService.class).store(data);
  }
}
