package com.drasavo.crm.shared.core.company;

public class CompanyManagementTranslationParameter {
  private String m_id;

  public String getId() {
    return m_id;
  }

  public void setId(String id) {
    m_id = id;
  }
}
