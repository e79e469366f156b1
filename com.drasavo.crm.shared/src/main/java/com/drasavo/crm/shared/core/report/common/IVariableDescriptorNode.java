package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.List;

/**
 * Node of the tree of the variables a template may use: a group (no placeholder name) or a variable.
 */
public interface IVariableDescriptorNode extends Serializable {

  /**
   * @return the placeholder a variable is written as, null for a group
   */
  String getPlaceholderName();

  String getDisplayText();

  String getTooltip();

  void setTooltip(String tooltip);

  /**
   * @return the live list of the child nodes
   */
  List<IVariableDescriptorNode> getChildNodes();

  /**
   * Setting a name on a group makes it look like a variable to callers that test
   * getPlaceholderName for null.
   */
  void setPlaceholderName(String placeholderName);
}
