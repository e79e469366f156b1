/*
 * Filters which codes the inherited attribute code transfer handler adds to the tree node data for
 * case attributes. Group-box codes are dropped before delegation, except the process specific
 * information group; every other code is passed unchanged to the parent implementation.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.attribute.AttributeCodeTransferHandler;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;

import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class CaseAttributeCodeTransferHandler extends AttributeCodeTransferHandler {

  @Override
  protected void addChildCodesRec(TreeNodeData parentNode, ICode<Uid> code, int order) {
    // skip group box codes, except the process specific information group
    if (code instanceof ICoreCode && ((ICoreCode) code).getValueUid() == AttributeFieldTypeCodeType.GroupBoxCode.UID && code.getId() != CaseAttributeCodeType.ProcessSpecificInformationCode.UID) {
      // Returning before the super call means nothing is added to parentNode for this code.
      return;
    }
    // Every other code, including any that is not an ICoreCode, goes to the inherited handling
    // with the same node and order.
    super.addChildCodesRec(parentNode, code, order);
  }
}
