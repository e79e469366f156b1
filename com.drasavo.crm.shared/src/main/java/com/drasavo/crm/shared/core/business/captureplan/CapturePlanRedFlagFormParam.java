/*
 * Serializable parameter bean with the same fourteen properties as CapturePlanRedFlagFormData,
 * including the red flag key, which is named capturePlanRedFlagKey here. Each property is a plain
 * getter and setter pair with no validation, so every value may be null. Unlike the form data, it
 * has getters for the company name, code name and person name.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class CapturePlanRedFlagFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Code Uid of the attribute. Its matching value is held separately in the attribute value key.
   */
  private Uid m_attributeUid;

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }
  private AttributeValueKey m_attributeValueKey;

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }

  public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    m_attributeValueKey = attributeValueKey;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
  /**
   * Key of the red flag entry. The form data has the same property under the name redFlagKey, so
   * copying between the two has to map the names by hand.
   */
  private CapturePlanRedFlagKey m_capturePlanRedFlagKey;

  public CapturePlanRedFlagKey getCapturePlanRedFlagKey() {
    return m_capturePlanRedFlagKey;
  }

  public void setCapturePlanRedFlagKey(CapturePlanRedFlagKey capturePlanRedFlagKey) {
    m_capturePlanRedFlagKey = capturePlanRedFlagKey;
  }
  private Uid m_categoryUid;

  public Uid getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Uid categoryUid) {
    m_categoryUid = categoryUid;
  }
  /**
   * Plain text kept next to the code Uids. No code shown here derives it from them.
   */
  private String m_codeName;

  public String getCodeName() {
    return m_codeName;
  }

  public void setCodeName(String codeName) {
    m_codeName = codeName;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
  /**
   * Display name kept alongside the company key. Nothing here keeps the name and the key in step,
   * so a setter call must update both.
   */
  private String m_companyName;

  public String getCompanyName() {
    return m_companyName;
  }

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }
  private Uid m_influenceUid;

  public Uid getInfluenceUid() {
    return m_influenceUid;
  }

  public void setInfluenceUid(Uid influenceUid) {
    m_influenceUid = influenceUid;
  }
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
  /**
   * Display name kept alongside the person key, with the same rule as the company name: nothing
   * keeps the name and the key in step.
   */
  private String m_personName;

  public String getPersonName() {
    return m_personName;
  }

  public void setPersonName(String personName) {
    m_personName = personName;
  }
  private Uid m_ratingUid;

  public Uid getRatingUid() {
    return m_ratingUid;
  }

  public void setRatingUid(Uid ratingUid) {
    m_ratingUid = ratingUid;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
  private Uid m_swotUid;

  public Uid getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Uid swotUid) {
    m_swotUid = swotUid;
  }
}
