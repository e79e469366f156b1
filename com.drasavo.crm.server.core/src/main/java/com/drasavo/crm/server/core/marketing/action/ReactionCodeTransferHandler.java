/*
 * Moves reaction codes through configuration export and import by reusing
 * IReactionCodeProcessService. Export loads the form data for a code uid in the current partition.
 * Import either creates or stores the given form data. Each transfer therefore passes the same
 * permission checks and code type reloads as an edit made in the form.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.IReactionCodeProcessService;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class ReactionCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem transferItem, Uid bsiUcUid) throws ProcessingException {
    // The form param is built for the current partition and keyed by the code uid. load vetoes the
    // export when read permission on that code is missing.
    ReactionCodeFormParam formParam = DomainRegistry.newFormParam(ReactionCodeFormParam.class, PartitionUid.get());
    formParam.setKey(bsiUcUid);
    return SERVICES.getService(IReactionCodeProcessService.class).load(formParam);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    // The form data that create returns, which holds only the new code uid, is discarded here.
    SERVICES.getService(IReactionCodeProcessService.class).create(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IReactionCodeProcessService.class).store(formData);
  }

}
