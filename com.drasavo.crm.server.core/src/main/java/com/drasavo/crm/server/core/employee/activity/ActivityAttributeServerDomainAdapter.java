/*
 * Adapts the generic attribute handling to project activities by naming the attribute code type,
 * the entity that owns the attribute values and the entity holding one row per assigned value.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityAttributeCodeType;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class ActivityAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<ProjectActivityKey, ProjectActivityListKey> {

  @Override
  public ProjectActivityAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(ProjectActivityAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<ProjectActivityKey>> getOwnerEntity() {
    return BsiProjectActivity.class;
  }

  @Override
  public Class<BsiProjectActivityList> getMultiValueEntity() {
    return BsiProjectActivityList.class;
  }

  /**
   * The list key combines the activity key, the attribute uid and the value key, matching the
   * ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR columns of the list entity's composite id.
   */
  @Override
  protected ProjectActivityListKey createMultiValueKey(ProjectActivityKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return ProjectActivityListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}
