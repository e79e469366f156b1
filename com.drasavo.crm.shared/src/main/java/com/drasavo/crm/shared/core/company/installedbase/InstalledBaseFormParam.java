/*
 * Serializable parameter for the installed base form that names the company and the entry.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class InstalledBaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Key of the owning company.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * Key of an existing entry, or null.
   */
  private InstalledBaseKey m_installedBaseKey;

  public InstalledBaseKey getInstalledBaseKey() {
    return m_installedBaseKey;
  }

  public void setInstalledBaseKey(InstalledBaseKey installedBaseKey) {
    m_installedBaseKey = installedBaseKey;
  }
}
