/*
 * Supplies the business-specific parts that AbstractAttributeServerDomainAdapter is typed over:
 * the attribute code type, BsiBusiness as the owner entity, BsiBusinessList as the entity for
 * multi-value entries, and how keys for those entries are built.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.business.BusinessAttributeCodeType;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class BusinessAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<BusinessKey, BusinessListKey> {

  @Override
  public BusinessAttributeCodeType getAttributeCodeType() {
    // Looked up from the shared CODES registry on each call rather than held in a field.
    return CODES.getCodeType(BusinessAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<BusinessKey>> getOwnerEntity() {
    return BsiBusiness.class;
  }

  @Override
  public Class<BsiBusinessList> getMultiValueEntity() {
    return BsiBusinessList.class;
  }

  @Override
  protected BusinessListKey createMultiValueKey(BusinessKey businessKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Each multi-value entry key combines the owning business key, the attribute's Uid and the
    // value's key, delegated to BusinessListKey.createEx.
    return BusinessListKey.createEx(businessKey, attributeUid, attributeValueKey);
  }

}
