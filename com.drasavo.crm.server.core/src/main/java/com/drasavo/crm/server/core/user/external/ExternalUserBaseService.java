/*
 * Specializes the user base service for external users: form data is mapped as in the parent, then
 * the entity is always marked for wildcard search.
 */
package com.drasavo.crm.server.core.user.external;

import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.UserBaseService;
import com.drasavo.crm.shared.core.user.UserFormData;

public class ExternalUserBaseService extends UserBaseService implements IExternalUserBaseService {

  @Override
  protected void fromFormDataToEntityBean(UserFormData formData, BsiUser entity) {
    super.fromFormDataToEntityBean(formData, entity);
    entity.setWildcardSearch(true);
  }

}
