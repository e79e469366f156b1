/*
 * Binds the generic attribute adapter to business products by naming the attribute code type, the
 * owner entity the attributes belong to, and the entity that holds multi-valued attribute entries.
 * The base class does the loading and storing; this class only supplies those types and the way a
 * multi-value row key is built.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.business.product.BusinessProductAttributeCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class BusinessProductAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<BusinessProductKey, BusinessProductListKey> {

  @Override
  public BusinessProductAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(BusinessProductAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<BusinessProductKey>> getOwnerEntity() {
    return BsiBusinessProduct.class;
  }

  @Override
  public Class<BsiBusinessProductList> getMultiValueEntity() {
    return BsiBusinessProductList.class;
  }

  /**
   * Each multi-value row key combines the owning business product key, the attribute UID and the
   * attribute value key, so one product can hold several values per attribute.
   */
  @Override
  protected BusinessProductListKey createMultiValueKey(BusinessProductKey businessProductKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return BusinessProductListKey.createEx(businessProductKey, attributeUid, attributeValueKey);
  }

}
