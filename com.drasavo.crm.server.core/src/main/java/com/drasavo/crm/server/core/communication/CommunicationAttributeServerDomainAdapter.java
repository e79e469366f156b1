/*
 * Plugs the communication domain into the generic attribute adapter. It supplies the code type
 * listing communication attributes, BsiCommunication as the entity owning the attributes, and
 * BsiCommunicationList as the entity holding multi-valued entries. It also builds keys for those
 * entries.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.communication.CommunicationAttributeCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class CommunicationAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<CommunicationKey, CommunicationListKey> {
  @Override
  public CommunicationAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(CommunicationAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<CommunicationKey>> getOwnerEntity() {
    return BsiCommunication.class;
  }

  @Override
  public Class<BsiCommunicationList> getMultiValueEntity() {
    return BsiCommunicationList.class;
  }

  @Override
  protected CommunicationListKey createMultiValueKey(CommunicationKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Each multi-value row is identified by the owning communication, the attribute uid and the
    // value key together, so one communication can hold several values of the same attribute.
    return CommunicationListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
