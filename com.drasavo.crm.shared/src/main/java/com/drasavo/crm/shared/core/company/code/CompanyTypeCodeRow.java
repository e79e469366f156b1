/*
 * Data row for one company type that extends the core code row with the company type settings.
 * CompanyTypeCode copies these settings into the code it creates from such a row. The loading
 * service is asked for rows of this class or a subclass.
 */
package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A company type code row with the company type settings.
 */
public class CompanyTypeCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * The boolean flags default to false until a setter is called.
   */
  private boolean m_hasLogo;
  private boolean m_hasTargetPlan;
  private boolean m_hasInstalledBase;
  private boolean m_hasGroupStructure;
  private boolean m_hasFinancialData;
  private boolean m_hasMarketing;
  private boolean m_hasBankConnection;
  /**
   * Default person role identifier; it stays null until set.
   */
  private Uid m_defaultCompanyPersonRoleUid;

  /**
   * Plain accessors; no setter validates or links flags, so any combination can be stored.
   */
  public boolean isHasLogo() {
    return m_hasLogo;
  }

  public void setHasLogo(boolean hasLogo) {
    m_hasLogo = hasLogo;
  }

  public boolean isHasTargetPlan() {
    return m_hasTargetPlan;
  }

  public void setHasTargetPlan(boolean hasTargetPlan) {
    m_hasTargetPlan = hasTargetPlan;
  }

  public boolean isHasInstalledBase() {
    return m_hasInstalledBase;
  }

  public void setHasInstalledBase(boolean hasInstalledBase) {
    m_hasInstalledBase = hasInstalledBase;
  }

  public boolean isHasGroupStructure() {
    return m_hasGroupStructure;
  }

  public void setHasGroupStructure(boolean hasGroupStructure) {
    m_hasGroupStructure = hasGroupStructure;
  }

  public boolean isHasFinancialData() {
    return m_hasFinancialData;
  }

  public void setHasFinancialData(boolean hasFinancialData) {
    m_hasFinancialData = hasFinancialData;
  }

  public boolean isHasMarketing() {
    return m_hasMarketing;
  }

  public void setHasMarketing(boolean hasMarketing) {
    m_hasMarketing = hasMarketing;
  }

  public boolean isHasBankConnection() {
    return m_hasBankConnection;
  }

  public void setHasBankConnection(boolean hasBankConnection) {
    m_hasBankConnection = hasBankConnection;
  }

  public Uid getDefaultCompanyPersonRoleUid() {
    return m_defaultCompanyPersonRoleUid;
  }

  public void setDefaultCompanyPersonRoleUid(Uid defaultCompanyPersonRoleUid) {
    m_defaultCompanyPersonRoleUid = defaultCompanyPersonRoleUid;
  }
}
