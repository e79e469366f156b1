package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class CapturePlanRedFlagFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_attributeUid;

  public Uid getAttributeUid() {
    return m_attributeUid;
  }
  private AttributeValueKey m_attributeValueKey;

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
  private CapturePlanRedFlagKey m_capturePlanRedFlagKey;

  public CapturePlanRedFlagKey getCapturePlanRedFlagKey() {
    return m_capturePlanRedFlagKey;
  }
  private Uid m_categoryUid;

  public Uid getCategoryUid() {
    return m_categoryUid;
  }
  private String m_codeName;

  public String getCodeName() {
    return m_codeName;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
  private String m_companyName;

  public String getCompanyName() {
    return m_companyName;
  }
  private Uid m_influenceUid;

  public Uid getInfluenceUid() {
    return m_influenceUid;
  }
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private String m_personName;

  public String getPersonName() {
    return m_personName;
  }
  private Uid m_ratingUid;

  public Uid getRatingUid() {
    return m_ratingUid;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }
  private Uid m_swotUid;

  public Uid getSwotUid() {
    return m_swotUid;
  }
}
