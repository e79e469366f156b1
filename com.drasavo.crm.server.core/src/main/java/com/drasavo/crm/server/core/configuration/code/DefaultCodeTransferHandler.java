/*
 * Transfers a single code as its code form data. Export loads that data by Uid within the current
 * partition through the code process service. Import hands the data unchanged to the service's
 * create or store. At priority -2, it is the lowest of the handlers here.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(-2)
public class DefaultCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @SuppressWarnings("unchecked")
  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // load form data
    CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
    // The key must be the code's Uid; the partition comes from PartitionUid.get() above.
    param.setKey(key);

    return SERVICES.getService(ICodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The data is passed as is; this handler does no remapping of its own.
    SERVICES.getService(ICodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).store(data);
  }
}
