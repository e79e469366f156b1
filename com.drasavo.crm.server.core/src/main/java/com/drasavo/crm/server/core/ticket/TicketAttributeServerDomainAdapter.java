/*
 * Fits the generic attribute adapter to tickets. Attribute codes come from
 * TicketAttributeCodeType, and BsiTicket is the owning entity. Multi-valued attributes are stored
 * in BsiTicketList, keyed by ticket key, attribute uid and attribute value key.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.ticket.TicketAttributeCodeType;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class TicketAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<TicketKey, TicketListKey> {
  
  @Override
  public TicketAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(TicketAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<TicketKey>> getOwnerEntity() {
    return BsiTicket.class;
  }

  @Override
  public Class<BsiTicketList> getMultiValueEntity() {
    return BsiTicketList.class;
  }

  @Override
  protected TicketListKey createMultiValueKey(TicketKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Because the value key is part of the key, one ticket and attribute can hold one list row per
    // distinct value.
    return TicketListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

}
