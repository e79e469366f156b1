/*
 * A company type code that carries per type settings: seven feature flags and a default person
 * role identifier. The constructor copies these from the row when the row is a company type code
 * row. The setters later change only this code object, not the row it came from.
 */
package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyTypeCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  /**
   * The base constructor receives the row first. The settings are then copied field by field.
   */
  public CompanyTypeCode(CoreCodeRow row) {
    super(row);
    // Any other kind of row leaves every flag false and the default role null, so the code still
    // builds with base data only.
    if (row instanceof CompanyTypeCodeRow) {
      CompanyTypeCodeRow r = (CompanyTypeCodeRow) row;
      m_hasLogo = r.isHasLogo();
      m_hasTargetPlan = r.isHasTargetPlan();
      m_hasInstalledBase = r.isHasInstalledBase();
      m_hasGroupStructure = r.isHasGroupStructure();
      m_hasFinancialData = r.isHasFinancialData();
      m_hasMarketing = r.isHasMarketing();
      m_hasBankConnection = r.isHasBankConnection();
      m_defaultCompanyPersonRoleUid = r.getDefaultCompanyPersonRoleUid();
    }
  }

  /**
   * Identifier of the person role preset for this company type; null if the row had none or was a
   * plain code row.
   */
  private Uid m_defaultCompanyPersonRoleUid;

  public Uid getDefaultCompanyPersonRoleUid() {
    return m_defaultCompanyPersonRoleUid;
  }

  public void setDefaultCompanyPersonRoleUid(Uid defaultCompanyPersonRoleUid) {
    m_defaultCompanyPersonRoleUid = defaultCompanyPersonRoleUid;
  }

  /**
   * The boolean flags default to false unless the row set them.
   */
  private boolean m_hasBankConnection;

  public boolean isHasBankConnection() {
    return m_hasBankConnection;
  }

  public void setHasBankConnection(boolean hasBankConnection) {
    m_hasBankConnection = hasBankConnection;
  }

  private boolean m_hasFinancialData;

  public boolean isHasFinancialData() {
    return m_hasFinancialData;
  }

  public void setHasFinancialData(boolean hasFinancialData) {
    m_hasFinancialData = hasFinancialData;
  }

  private boolean m_hasGroupStructure;

  public boolean isHasGroupStructure() {
    return m_hasGroupStructure;
  }

  public void setHasGroupStructure(boolean hasGroupStructure) {
    m_hasGroupStructure = hasGroupStructure;
  }

  private boolean m_hasInstalledBase;

  public boolean isHasInstalledBase() {
    return m_hasInstalledBase;
  }

  public void setHasInstalledBase(boolean hasInstalledBase) {
    m_hasInstalledBase = hasInstalledBase;
  }

  private boolean m_hasLogo;

  public boolean isHasLogo() {
    return m_hasLogo;
  }

  public void setHasLogo(boolean hasLogo) {
    m_hasLogo = hasLogo;
  }

  private boolean m_hasMarketing;

  public boolean isHasMarketing() {
    return m_hasMarketing;
  }

  public void setHasMarketing(boolean hasMarketing) {
    m_hasMarketing = hasMarketing;
  }

  private boolean m_hasTargetPlan;

  public boolean isHasTargetPlan() {
    return m_hasTargetPlan;
  }

  public void setHasTargetPlan(boolean hasTargetPlan) {
    m_hasTargetPlan = hasTargetPlan;
  }
}
