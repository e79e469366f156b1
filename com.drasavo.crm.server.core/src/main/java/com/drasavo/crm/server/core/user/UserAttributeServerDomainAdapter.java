/*
 * Supplies the user-specific pieces the generic attribute adapter needs. These are the user
 * attribute code type, the user entity that owns attribute values, and the list entity that stores
 * multi-valued entries. It also defines how one entry's key is built from the user key, the
 * attribute uid and the value key.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.user.UserAttributeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class UserAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<UserKey, UserListKey> {

  @Override
  public UserAttributeCodeType getAttributeCodeType() {
    return CODES.getCodeType(UserAttributeCodeType.class);
  }

  @Override
  public Class<? extends IPersistenceEntity<UserKey>> getOwnerEntity() {
    return BsiUser.class;
  }

  @Override
  public Class<BsiUserList> getMultiValueEntity() {
    return BsiUserList.class;
  }

  @Override
  protected UserListKey createMultiValueKey(UserKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return UserListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

}
