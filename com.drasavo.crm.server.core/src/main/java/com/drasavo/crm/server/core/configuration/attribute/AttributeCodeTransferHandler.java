/*
 * Adapts the attribute code form to configuration export and import, calling
 * IAttributeCodeProcessService for each hook. Data is loaded by key in the current session's
 * partition on export, and created or stored on import. Because every hook goes through the
 * process service, its permission checks and code type reloads apply to transfers too.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class AttributeCodeTransferHandler extends AbstractAttributeCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form param is built for the session partition, so an export reads the key in the
    // caller's own partition.
    AttributeCodeFormParam param = DomainRegistry.newFormParam(AttributeCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(IAttributeCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    // The form data returned by create is not used here.
    SERVICES.getService(IAttributeCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IAttributeCodeProcessService.class).store(formData);
  }
}
