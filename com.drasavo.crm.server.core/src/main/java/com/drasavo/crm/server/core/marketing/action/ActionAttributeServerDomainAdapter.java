/*
 * Binds attribute handling for actions to the generic attribute adapter. The action attribute code
 * type defines which attributes exist, and BsiAction is the owning entity. Multi-valued attribute
 * values live in BsiActionList rows. Their keys combine the action key, the attribute uid and the
 * attribute value key, in that order.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.action.ActionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class ActionAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<ActionKey, ActionListKey> {

  @Override
  public ActionAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(ActionAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<ActionKey>> getOwnerEntity() {
    return BsiAction.class;
  }

  @Override
  protected ActionListKey createMultiValueKey(ActionKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return ActionListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

  @Override
  public Class<BsiActionList> getMultiValueEntity() {
    return BsiActionList.class;
  }

}
