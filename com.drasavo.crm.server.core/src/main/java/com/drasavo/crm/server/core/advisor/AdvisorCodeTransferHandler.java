/*
 * Moves advisor codes in and out of configuration transfers by delegating to
 * IAdvisorCodeProcessService. On export it loads a code's form data by its key in the current
 * partition; on import it either creates or stores that form data. Because these calls go through
 * the process service, its permission checks and the AdvisorCodeType reload also run during
 * transfers.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormParam;
import com.drasavo.crm.shared.core.advisor.IAdvisorCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class AdvisorCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession exportSession, ConfigurationTransferItem target, Uid codePk) throws ProcessingException {
    // The parameter is built for the partition of the current context, not for one taken from the
    // export session.
    AdvisorCodeFormParam param = DomainRegistry.newFormParam(AdvisorCodeFormParam.class, PartitionUid.get());
    param.setKey(codePk);
    return SERVICES.getService(IAdvisorCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession importSession, ConfigurationTransferItem target, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IAdvisorCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession importSession, ConfigurationTransferItem target, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IAdvisorCodeProcessService.class).store(data);
  }

}
