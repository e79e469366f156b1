/*
 * Holds the descriptive data of one report template: its Uid, name, description, type, sort code,
 * whether a sender and recipient are needed, the languages it is available in, and its preferred
 * address usage. It is a serializable bean with a plain getter and setter for each field and no
 * checks.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Set;

public class TemplateBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private Uid m_templateUid;
  private String m_name;
  private String m_description;
  private Uid m_templateTypeUid;
  /**
   * The sort code is an Integer, so it can be null when no value has been set.
   */
  private Integer m_sortCode;
  /**
   * This flag is false until it is set, since the field is a primitive boolean.
   */
  private boolean m_senderAndRecipientRequired;

  private Set<Uid> m_availableLanguages;

  private Uid m_preferredAddressUsageUid;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    this.m_name = name;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    this.m_description = description;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    this.m_templateTypeUid = templateTypeUid;
  }

  public Integer getSortCode() {
    return m_sortCode;
  }

  public void setSortCode(Integer sortCode) {
    this.m_sortCode = sortCode;
  }

  public boolean isSenderAndRecipientRequired() {
    return m_senderAndRecipientRequired;
  }

  public void setSenderAndRecipientRequired(boolean senderAndRecipientRequired) {
    this.m_senderAndRecipientRequired = senderAndRecipientRequired;
  }

  public Set<Uid> getAvailableLanguages() {
    return m_availableLanguages;
  }

  public void setAvailableLanguages(Set<Uid> languages) {
    // The given set is stored as is and not copied, so later changes the caller makes to it show
    // through this bean.
    this.m_availableLanguages = languages;
  }

  public Uid getPreferredAddressUsageUid() {
    return m_preferredAddressUsageUid;
  }

  public void setPreferredAddressUsageUid(Uid preferredAddressUsageUid) {
    m_preferredAddressUsageUid = preferredAddressUsageUid;
  }
}
