/*
 * Fits the generic attribute adapter to relations: attribute codes come from
 * RelationAttributeCodeType, attribute owners are BsiRelation rows and multi-valued attribute
 * values are stored as BsiRelationList rows.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.relation.RelationAttributeCodeType;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class RelationAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<RelationKey, RelationListKey> {

  public RelationAttributeServerDomainAdapter() {
  }

  @Override
  public RelationAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(RelationAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<RelationKey>> getOwnerEntity() {
    return BsiRelation.class;
  }

  @Override
  public Class<BsiRelationList> getMultiValueEntity() {
    return BsiRelationList.class;
  }

  /**
   * Builds the three-part key in the order relation key, attribute UID, attribute value key, the
   * same order as the ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR columns of the relation list
   * key.
   */
  @Override
  protected RelationListKey createMultiValueKey(RelationKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return RelationListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
