/*
 * Binds the generic attribute adapter to companies. It names the company attribute code type, uses
 * BsiCompany as the entity that owns attributes and BsiCompanyList as the entity that holds
 * multi-valued attributes, and builds the key for each multi-value row.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.company.CompanyAttributeCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class CompanyAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<CompanyKey, CompanyListKey> {

  @Override
  public CompanyAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(CompanyAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<CompanyKey>> getOwnerEntity() {
    return BsiCompany.class;
  }

  @Override
  public Class<BsiCompanyList> getMultiValueEntity() {
    return BsiCompanyList.class;
  }

  @Override
  protected CompanyListKey createMultiValueKey(CompanyKey ownerKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Each multi-value row is keyed by the owning company, the attribute's Uid and the value's key
    // together.
    return CompanyListKey.createEx(ownerKey, attributeUid, attributeValueKey);
  }

}
