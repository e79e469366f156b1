/*
 * Plugs bank connections into the generic attribute handling inherited from
 * AbstractAttributeServerDomainAdapter by supplying the types and factories it needs.
 * BsiBankConnection is the owning entity, BsiBankConnectionList holds multi-valued attribute rows,
 * and BankConnectionListKey identifies those rows.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionAttributeCodeType;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionListKey;
import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class BankConnectionAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<BankConnectionKey, BankConnectionListKey> {

  @Override
  public Class<BsiBankConnectionList> getMultiValueEntity() {
    return BsiBankConnectionList.class;
  }

  @Override
  public AbstractAttributeCodeType getAttributeCodeType() {
    // Looked up through the Scout CODES registry on each call instead of being held in a field.
    return CODES.getCodeType(BankConnectionAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<BankConnectionKey>> getOwnerEntity() {
    return BsiBankConnection.class;
  }

  @Override
  protected BankConnectionListKey createMultiValueKey(BankConnectionKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Combines the owning connection's key, the attribute's Uid and the value key into one row
    // key.
    return BankConnectionListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
