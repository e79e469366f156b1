/*
 * A serializable parameter bean for opening a company folder page. It carries a company key, a
 * display name and a person key, each null until set; the bean itself checks none of them.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class CompanyFolderPageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private String m_displayName;

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
