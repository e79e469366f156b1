/*
 * Connects currency codes to configuration export and import. Export loads a code through
 * ICurrencyCodeProcessService, and import creates or stores one through the same service. Every
 * transfer therefore passes the same permission checks and code type reloads as interactive
 * editing.
 */
package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICurrencyCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CurrencyCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form parameter is created in the current partition and keyed by the code uid being
    // exported.
    CurrencyCodeFormParam param = DomainRegistry.newFormParam(CurrencyCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    return SERVICES.getService(ICurrencyCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Going through the process service applies the owner-based create permission and reloads
    // CurrencyCodeType afterwards.
    SERVICES.getService(ICurrencyCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The imported data goes through the process service's update-permission check and code type
    // reload.
    SERVICES.getService(ICurrencyCodeProcessService.class).store(data);
  }

}
