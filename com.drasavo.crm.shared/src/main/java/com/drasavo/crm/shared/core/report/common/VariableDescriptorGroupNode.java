package com.drasavo.crm.shared.core.report.common;

import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of variables; a group made for a person carries its key, so that groups of the same
 * person can be merged.
 */
public class VariableDescriptorGroupNode implements IVariableDescriptorNode {
  private static final long serialVersionUID = 1L;
  private final String m_displayText;
  private String m_placeholderName;
  private String m_tooltip;
  /**
   * Final and may be null; only the three-argument constructor sets it.
   */
  private final PersonKey m_personKey;

  /**
   * Created once and returned live; children are added to it directly.
   */
  private final List<IVariableDescriptorNode> m_childNodes = new ArrayList<IVariableDescriptorNode>();

  /**
   * The person key is null, so the group belongs to no person.
   */
  public VariableDescriptorGroupNode(String displayText, String tooltip) {
    this(displayText, tooltip, null);
  }

  public VariableDescriptorGroupNode(String displayText, String tooltip, PersonKey personKey) {
    m_displayText = displayText;
    m_tooltip = tooltip;
    m_personKey = personKey;
  }

  /**
   * @return null unless set: a group is no variable
   */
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

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public List<IVariableDescriptorNode> getChildNodes() {
    return m_childNodes;
  }
}
