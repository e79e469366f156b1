/*
 * Connects promotional-item codes to the configuration transfer handled by
 * AbstractCodeTransferHandler: export reads a code through the process service, and import writes
 * it back through create or store. Because every call goes through
 * IMarketingPromotionalItemCodeProcessService, transfers pass the same permission checks as the
 * forms. The base handler decides whether createData or storeData runs for an imported item.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.IMarketingPromotionalItemCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class MarketingPromotionalItemCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem transferItem, Uid srcRowKey) throws ProcessingException {
    // The param is bound to the current partition from PartitionUid.get() and keyed by the source
    // row, so load returns both the generic and the commercial values of that one code.
    MarketingPromotionalItemCodeFormParam param = DomainRegistry.newFormParam(MarketingPromotionalItemCodeFormParam.class, PartitionUid.get());
    param.setKey(srcRowKey);
    return SERVICES.getService(IMarketingPromotionalItemCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData data) throws ProcessingException {
    // The loaded form data is handed to create unchanged; its owner field decides the create
    // permission check.
    SERVICES.getService(IMarketingPromotionalItemCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData data) throws ProcessingException {
    // Update goes through the same process service and therefore needs update permission on the
    // code uid inside the data.
    SERVICES.getService(IMarketingPromotionalItemCodeProcessService.class).store(data);
  }
}
