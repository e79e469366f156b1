/*
 * Connects custom attributes of company-to-company relations to persistence. It names the relation
 * attribute code type, the relation entity that owns attribute values and the list entity that
 * holds multi-valued ones, and it builds each list row key from the owning relation key, the
 * attribute uid and the value key.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyListKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class CompanyCompanyRelationAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<CompanyCompanyKey, CompanyCompanyListKey> {

  @Override
  public CompanyCompanyRelationAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(CompanyCompanyRelationAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<CompanyCompanyKey>> getOwnerEntity() {
    return BsiCompanyCompany.class;
  }

  @Override
  public Class<BsiCompanyCompanyList> getMultiValueEntity() {
    return BsiCompanyCompanyList.class;
  }

  /**
   * Each multi-value row key carries the owning relation's whole key (company, group company and
   * relation uid), the attribute uid and the value key, so a value row names both its relation and
   * its attribute.
   */
  @Override
  protected CompanyCompanyListKey createMultiValueKey(CompanyCompanyKey companyCompanyRelationKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return CompanyCompanyListKey.<CompanyCompanyListKey> createEx(companyCompanyRelationKey, attributeUid, attributeValueKey);
  }

}
