/*
 * Base for code transfer handlers of attribute code types. During export it adds one node per
 * attribute code type below the configuration and attribute container nodes of the transfer tree,
 * then fills that node with the code type's child codes.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.shared.core.configuration.ConfigurationConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeTransferNodeData;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractAttributeCodeTransferHandler<F extends Serializable> extends AbstractCodeTransferHandler<F> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentNode) throws ProcessingException {
    // Code types that are not attribute code types contribute nothing here.
    if (!(codeType instanceof IAttributeCodeType)) {
      return;
    }
    // Navigates to the attribute container below the root's configuration node, creating each
    // level as needed.
    ConfigurationConfigurationTransferNodeData configuration = rootNode.getOrCreateNode(ConfigurationConfigurationTransferNodeData.class);
    AttributeTransferNodeData attributeTransferNode = configuration.getOrCreateNode(AttributeTransferNodeData.class);

    // A fresh node is created per exported code type, carrying this handler's domain key
    // descriptor and the code type's text.
    ConfigurationTransferNodeData codeTypeTransferData = new ConfigurationTransferNodeData();
    codeTypeTransferData.setDomainKeyDescriptor(getDomainKeyDescriptor());
    codeTypeTransferData.setDisplayText(codeType.getText());

    attributeTransferNode.getChildNodes().add(codeTypeTransferData);
    // Child codes are added after the node is attached, beneath the node for this code type.
    addChildCodes(codeTypeTransferData, codeType);
  }

}
