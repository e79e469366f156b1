/*
 * Contract for a report variable source: accept says whether it applies to the bind data,
 * contributeDescriptors adds placeholder nodes to the tree, contributeValues fills matching
 * placeholder values, isAdminExtension flags the extension.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IVariableExtension {
  boolean accept(BindData bindData);

  void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException;

  void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException;

  boolean isAdminExtension();
}
