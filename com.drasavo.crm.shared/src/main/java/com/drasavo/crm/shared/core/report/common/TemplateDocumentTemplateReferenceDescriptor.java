/*
 * Describes one template referenced by another: the referenced template's Uid, a name, a
 * description, a placeholder string and a sort index, plus a default-selection flag. Every field
 * is a plain settable property, with the same kinds of fields as the rows of
 * TemplateListingFormData's table.
 */
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateDocumentTemplateReferenceDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateRefUid;
  private String m_name;
  private String m_description;
  private String m_placeholder;
  /**
   * A wrapper, so an unset index is null rather than 0.
   */
  private Integer m_sortIndex;
  /**
   * Primitive, so it starts false when not set.
   */
  private boolean m_defaultSelection;

  public Uid getTemplateRefUid() {
    return m_templateRefUid;
  }

  public String getName() {
    return m_name;
  }

  public String getDescription() {
    return m_description;
  }

  public String getPlaceholder() {
    return m_placeholder;
  }

  public Integer getSortIndex() {
    return m_sortIndex;
  }

  public void setDefaultSelection(boolean defaultSelection) {
    m_defaultSelection = defaultSelection;
  }

  public boolean isDefaultSelection() {
    return m_defaultSelection;
  }

  public void setPlaceholder(String placeholder) {
    m_placeholder = placeholder;
  }

  public void setTemplateRefUid(Uid templateRefUid) {
    m_templateRefUid = templateRefUid;
  }

  public void setName(String name) {
    m_name = name;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public void setSortIndex(Integer sortIndex) {
    m_sortIndex = sortIndex;
  }
}
