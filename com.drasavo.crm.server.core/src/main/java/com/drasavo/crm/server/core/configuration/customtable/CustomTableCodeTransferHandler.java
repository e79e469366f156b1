/*
 * Moves custom table codes through configuration export and import. Export adds the code type as a
 * node with order 40 under the configuration node of the tree and lists its codes as children.
 * Loading a code for export first records each of its custom columns as a dependency of the
 * transfer item. It then loads the form data through the permission-checking process service.
 * Import creates or stores that form data through the same service.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.ConfigurationConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableCodeProcessService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CustomTableCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentNode) throws ProcessingException {
    ConfigurationConfigurationTransferNodeData pNode = rootNode.getOrCreateNode(ConfigurationConfigurationTransferNodeData.class);
    ConfigurationTransferNodeData codeTypeNode = new ConfigurationTransferNodeData();
    codeTypeNode.setDomainKeyDescriptor(Uid.DESCRIPTOR);
    codeTypeNode.setDisplayText(codeType.getText());
    codeTypeNode.setOrder(40);
    pNode.getChildNodes().add(codeTypeNode);
    addChildCodes(codeTypeNode, codeType);
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid customTableUid) throws ProcessingException {
    // dependencies
    // column definitions
    CoreBinds binds = new CoreBinds();
    // Selects the keys of all BsiUcCustomColumn rows whose customTableUid is this table, with the
    // uid bound as a query parameter.
    List<Uid> columnUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key").from("BsiUcCustomColumn").where(QL.eq("customTableUid", binds.setUid(customTableUid))))).list();
    for (Uid columnUid : columnUids) {
      // Each column uid is registered in the export session as a dependency of this item.
      session.addDependency(item, columnUid);
    }

    // form data
    CustomTableCodeFormParam param = DomainRegistry.newFormParam(CustomTableCodeFormParam.class, PartitionUid.get());
    param.setKey(customTableUid);
    return SERVICES.getService(ICustomTableCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create checks CreateCodePermission for the owner stored in the imported data. It also copies
    // column definitions when the data names an original table.
    SERVICES.getService(ICustomTableCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // store checks UpdateCodePermission for the code uid carried by the imported data.
    SERVICES.getService(ICustomTableCodeProcessService.class).store(data);
  }
}
