package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessSearchPersonBean {
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }
  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }
  private String m_companyName;

  public String getCompanyName() {
    return m_companyName;
  }
  private String m_street;

  public String getStreet() {
    return m_street;
  }
  private String m_zipCode;

  public String getZipCode() {
    return m_zipCode;
  }
  private String m_city;

  public String getCity() {
    return m_city;
  }
  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }
  private String m_phone;

  public String getPhone() {
    return m_phone;
  }
  private String m_email;

  public String getEmail() {
    return m_email;
  }
  private Uid m_salutationUid;

  public Uid getSalutationUid() {
    return m_salutationUid;
  }
  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }
  private String m_caseNo;

  public String getCaseNo() {
    return m_caseNo;
  }
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }
  private Object m_resultTableRowDataClass;

  public Object getResultTableRowDataClass() {
    return m_resultTableRowDataClass;
  }
}
