/*
 * Exports and imports the target plan settings as one configuration transfer item shared by the
 * code types. On export, each code item depends on a shared item keyed by this handler's simple
 * class name. The first loadData loads the settings, and later calls return null once the shared
 * item has a data file name. writeData writes null data for the code item and the settings under
 * the shared item. On import, only the shared item is stored, through the process service, and
 * only outside new-elements-only mode.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanCodeProcessService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Set;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class TargetPlanCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<? extends ICoreCodeType> codeTypeClass) throws ProcessingException {
    // The result holds both the code item and the shared item, so both are part of the export.
    super.exportCodeItem(session, item, codeTypeClass);

    return CollectionUtility.hashSet(item, getSharedTargetPlanItem(session));
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    ConfigurationTransferItem targetPlanItem = getSharedTargetPlanItem(session);
    session.getItems().addDependency(item, targetPlanItem);
    // writeData sets the data file name, so a set name means the settings were already written for
    // another code type.
    if (targetPlanItem.getDataFileName() != null) {// already exported in the context of another code type
      return null;
    }

    TargetPlanCodeFormParam param = DomainRegistry.newFormParam(TargetPlanCodeFormParam.class, PartitionUid.get());
    return SERVICES.getService(ITargetPlanCodeProcessService.class).load(param);
  }

  private ConfigurationTransferItem getSharedTargetPlanItem(ConfigurationExportSession session) throws ProcessingException {
    // The item is created once per session under this handler's simple class name; its display
    // text is set only if it is still empty.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(TargetPlanCodeTransferHandler.class.getSimpleName());
    if (!StringUtility.hasText(item.getDisplayText())) {
      item.setDisplayText(TEXTS.get("TargetPlan"));
    }
    return item;
  }

  @Override
  protected void writeData(ConfigurationExportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The code item itself always gets null data; the settings go only to the shared item.
    session.writeData(item, null);
    if (data != null) {
      ConfigurationTransferItem targetPlanItem = getSharedTargetPlanItem(session);
      // Setting the file name before writing is what makes later loadData calls return null.
      targetPlanItem.setDataFileName("Code/targetPlanMatrixCodeType.dat");
      super.writeData(session, targetPlanItem, data);
    }

  }

  @Override
  public void importDomain(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // In new-elements-only mode nothing is imported, since the settings are always treated as
    // existing.
    if (session.isImportNewElementsOnly()) {
      if (LOG.isDebugEnabled()) {
        LOG.debug("ignoring already existing configuration item " + item);
      }
      return;
    }
    // Only the shared item carries data; the items of individual code types are ignored here.
    if (!CompareUtility.equals(item.getIdentifier(), TargetPlanCodeTransferHandler.class.getSimpleName())) {
      return;
    }
    AbstractFormData data = readData(session, item, AbstractFormData.class);
    storeData(session, item, data);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // nop
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Going through the process service applies the update permission check and reloads the code
    // type after storing.
    SERVICES.getService(ITargetPlanCodeProcessService.class).store(data);
  }

}
