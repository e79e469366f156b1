/*
 * Moves company person role codes through configuration export and import by sending each step
 * through ICompanyPersonRoleCodeProcessService, so the process service's permission checks and
 * code type reloads also apply to transfers. Export loads a code by key, and import either creates
 * a code or stores over an existing one, depending on which hook the base handler calls.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormParam;
import com.drasavo.crm.shared.core.company.person.ICompanyPersonRoleCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CompanyPersonRoleCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The param takes the current partition from PartitionUid.get(), not from the export session.
    CompanyPersonRoleCodeFormParam param = DomainRegistry.newFormParam(CompanyPersonRoleCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(ICompanyPersonRoleCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The form data returned by create, which holds only the new code uid, is discarded.
    SERVICES.getService(ICompanyPersonRoleCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Store runs the full process-service store, including any display-name job and company
    // cleanup it triggers.
    SERVICES.getService(ICompanyPersonRoleCodeProcessService.class).store(data);
  }

}
