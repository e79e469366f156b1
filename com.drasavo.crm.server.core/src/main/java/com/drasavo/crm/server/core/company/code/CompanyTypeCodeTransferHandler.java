/*
 * Connects company type codes to configuration transfer. Export loads a code's form data by key,
 * and import either creates or updates it, all through ICompanyTypeCodeProcessService. Routing
 * through the process service means every transfer step passes that service's permission checks
 * and that create and store reload the code type.
 */
package com.drasavo.crm.server.core.company.code;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormParam;
import com.drasavo.crm.shared.core.company.code.ICompanyTypeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CompanyTypeCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The partition comes from PartitionUid.get(), not from the session or the transfer item.
    CompanyTypeCodeFormParam param = DomainRegistry.newFormParam(CompanyTypeCodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    return SERVICES.getService(ICompanyTypeCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create returns a new form data holding only the code uid, which is not used here.
    SERVICES.getService(ICompanyTypeCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Like create, this throws a VetoException if update rights for the code uid are missing.
    SERVICES.getService(ICompanyTypeCodeProcessService.class).store(data);
  }
}
