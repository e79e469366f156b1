/*
 * Exports codes that are linked as parent and child. A code that has a parent is not loaded
 * itself; it only records a dependency on the parent. A code without a parent loads its form data,
 * writes it with its child Uid, and then exports the child item as a dependent of the parent's
 * item. Import delegates create and store to the code process service.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICodeObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * Has a priority of -1, above DefaultCodeTransferHandler's -2.
 */
@Priority(-1)
public class CoreRelationCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    Uid parentUid = getParentCode(key);
    if (parentUid != null) {
      // The child is exported through its parent's writeData, so a null result here leads
      // writeData to write no form data for this item.
      session.addDependency(item, parentUid);
      return null;
    }

    // The form param is scoped to the current partition.
    CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    return SERVICES.getService(ICodeProcessService.class).load(param);
  }

  @Override
  protected void writeData(ConfigurationExportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    if (data == null) {
      session.writeData(item, null);
    }
    else {
      // The child Uid is read from the loaded data through the code object facade.
      Uid childUid = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, data).getChildUid();
      session.writeData(item, data, childUid);

      if (childUid != null) {
        ConfigurationTransferItem childItem = session.getItems().getOrCreateConfigurationTransferItem(childUid);
        // Makes the child item depend on the parent item before exporting the child, so the child
        // is tied to its parent in the export.
        session.getItems().addDependency(childItem, item);
        session.export(childItem);
      }
    }
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).store(data);
  }

  protected Uid getParentCode(Uid key) throws ProcessingException {
    Uid parentCodeUid = null;
    // No BsiUc row for the key means no parent, and the code is loaded normally.
    BsiUc u = JPA.get(BsiUc.class, key);
    if (u != null) {
      parentCodeUid = u.getParentUid();
    }

    return parentCodeUid;
  }
}
