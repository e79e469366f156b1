/*
 * Connects dependent codes to configuration export and import. Export loads a code's form data
 * through IDependentCodeProcessService in the current partition. Import creates or stores form
 * data through the same service, so its permission checks and code type reloads also apply to
 * transferred codes.
 */
package com.drasavo.crm.server.core.configuration.code.dependent;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class DependentCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form parameter is bound to the current partition from PartitionUid.get(), and its key
    // selects the code to export.
    DependentCodeFormParam param = DomainRegistry.newFormParam(DependentCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(IDependentCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The process service checks the create permission against the form's owner value and reloads
    // the code type afterwards.
    SERVICES.getService(IDependentCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Storing goes through the update permission check on the form's owner and replaces the code's
    // dependency links.
    SERVICES.getService(IDependentCodeProcessService.class).store(data);
  }

}
