/*
 * Exports and imports custom column codes as part of configuration transfer. For export it builds
 * a node tree under the configuration node: one code type node, one child per item key descriptor,
 * and one leaf per custom column code. Loading, creating and storing data go through
 * ICustomColumnCodeProcessService, so its permission checks also apply to transfers.
 */
package com.drasavo.crm.server.core.configuration.customcolumn;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.ConfigurationConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeTransferNodeData;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeType;
import com.drasavo.crm.shared.core.configuration.customcolumn.ICustomColumnCodeProcessService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class CustomColumnCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session,
      ICoreCodeType codeType,
      ConfigurationTransferNodeData rootNode,
      ConfigurationTransferNodeData parentNode) throws ProcessingException {
    // The code type node is added to the configuration node, which is created if missing, at order
    // 30.
    ConfigurationTransferNodeData codeTypeNode = new ConfigurationTransferNodeData();
    codeTypeNode.setDomainKeyDescriptor(Uid.DESCRIPTOR);
    codeTypeNode.setDisplayText(codeType.getText());
    codeTypeNode.setOrder(30d);
    rootNode.getOrCreateNode(ConfigurationConfigurationTransferNodeData.class).getChildNodes().add(codeTypeNode);

    ConfigurationTransferNodeData node = null;
    IDomainKeyDescriptor lastDomainKeyDescriptor = null;
    CoreBinds binds = new CoreBinds();
    // Reads only columns with customTableUid 0 and a non-zero item key descriptor, ordered by
    // descriptor so that rows with equal descriptors come in one run.
    List<BsiUcCustomColumn> columns = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiUcCustomColumn.class,
            QL.select(QL.col("*"))
                .from("BsiUcCustomColumn")
                .where(
                    QL.eq("customTableUid", 0L),
                    QL.ne("itemKeyDescriptor", 0L))
                .orderBy("itemKeyDescriptor"))).list();
    for (BsiUcCustomColumn column : columns) {
      // Starts a new group on the first row or when the descriptor object changes; != compares
      // references. Rows with descriptors A, A, B yield group A with two codes and group B with
      // one.
      if (lastDomainKeyDescriptor != column.getItemKeyDescriptor() || node == null) {
        lastDomainKeyDescriptor = column.getItemKeyDescriptor();

        node = new CustomColumnCodeTransferNodeData();
        // Without a descriptor there is no group name, so codes go straight under the code type
        // node.
        if (lastDomainKeyDescriptor != null) {
          node.setDisplayText(lastDomainKeyDescriptor.getName());
          codeTypeNode.getChildNodes().add(node);
        }
        else {
          node = codeTypeNode;
        }
      }

      ConfigurationTransferNodeData codeNode = new ConfigurationTransferNodeData();
      codeNode.setDomainKeyDescriptor(Uid.DESCRIPTOR);
      // The display text is the current text of the code with this key in CustomColumnCodeType.
      codeNode.setDisplayText(CODES.getCodeType(CustomColumnCodeType.class).getCode(column.getKey()).getText());
      codeNode.setKey(column.getKey());
      if (node != null) {
        node.getChildNodes().add(codeNode);
      }
    }
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // Builds a parameter for the current partition and loads via the process service, whose load
    // checks read permission on the key.
    CustomColumnCodeFormParam param = DomainRegistry.newFormParam(CustomColumnCodeFormParam.class, PartitionUid.get());
    param.setKey(key);

    return SERVICES.getService(ICustomColumnCodeProcessService.class).load(param);
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Imported data goes through the process service, which checks create permission for the
    // current partition.
    SERVICES.getService(ICustomColumnCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The process service casts this to CustomColumnCodeFormData and checks update permission on
    // its code uid.
    SERVICES.getService(ICustomColumnCodeProcessService.class).store(data);
  }
}
