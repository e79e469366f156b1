/*
 * Holds what is needed to load or prepare a company relation form: a whole CompanyCompanyKey, or
 * its separate parts (company, group company and type uid). All four are independent and null
 * until set, and nothing here keeps the separate parts in step with the composite key.
 * ICompanyCompanyRelationProcessService takes it in load and prepareCreate.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CompanyCompanyRelationFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyCompanyKey m_companyCompanyKey;

  public CompanyCompanyKey getCompanyCompanyKey() {
    return m_companyCompanyKey;
  }

  public void setCompanyCompanyKey(CompanyCompanyKey companyCompanyKey) {
    m_companyCompanyKey = companyCompanyKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private CompanyKey m_groupCompanyKey;

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }
}
