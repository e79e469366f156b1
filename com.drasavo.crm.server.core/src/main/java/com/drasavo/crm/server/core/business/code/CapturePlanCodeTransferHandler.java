/*
 * Connects capture-plan codes to the configuration export and import. The hooks look up
 * ICapturePlanCodeProcessService on each call instead of keeping a reference to it.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * Typed on AbstractFormData, so loadData can return the result of the process service directly and
 * the import hooks can pass that data back unchanged.
 */
public class CapturePlanCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid codeId) throws ProcessingException {

    // Export reads one code at a time: a parameter for the current partition, keyed by the code
    // id, is handed to the load method of the process service.
    CapturePlanCodeFormParam formParam = DomainRegistry.newFormParam(CapturePlanCodeFormParam.class, PartitionUid.get());
    formParam.setKey(codeId);
    return SERVICES.getService(ICapturePlanCodeProcessService.class).load(formParam);

  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ICapturePlanCodeProcessService.class).store(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Existing items are written back through the store method of the process service, with the
    // whole form data passed as received.
    SERVICES.getService(ICapturePlanCodeProcessService.class).store(data);
  }

}
