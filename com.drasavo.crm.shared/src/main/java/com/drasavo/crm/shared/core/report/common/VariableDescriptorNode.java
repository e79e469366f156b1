/*
 * Holds one variable of the variable tree: a settable placeholder name, a fixed display text, an
 * optional tooltip and the child list that IVariableDescriptorNode requires.
 */
package com.drasavo.crm.shared.core.report.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable: its placeholder name and the text shown for it.
 */
public class VariableDescriptorNode implements IVariableDescriptorNode {
  private static final long serialVersionUID = 1L;
  /**
   * Not final, unlike the display text, so setPlaceholderName can replace it after construction.
   */
  private String m_placeholderName;
  private final String m_displayText;
  private String m_tooltip;

  private final List<IVariableDescriptorNode> m_childNodes = new ArrayList<IVariableDescriptorNode>();

  public VariableDescriptorNode(String placeholderName, String displayText) {
    m_placeholderName = placeholderName;
    m_displayText = displayText;
  }

  @Override
  public String getPlaceholderName() {
    return m_placeholderName;
  }

  @Override
  public void setPlaceholderName(String placeholderName) {
    m_placeholderName = placeholderName;
  }

  @Override
  public String getDisplayText() {
    return m_displayText;
  }

  @Override
  public String getTooltip() {
    return m_tooltip;
  }

  @Override
  public void setTooltip(String tooltip) {
    m_tooltip = tooltip;
  }

  @Override
  public List<IVariableDescriptorNode> getChildNodes() {
    // Returns the live list itself, so callers add children directly; it starts empty and is never
    // null.
    return m_childNodes;
  }
}
