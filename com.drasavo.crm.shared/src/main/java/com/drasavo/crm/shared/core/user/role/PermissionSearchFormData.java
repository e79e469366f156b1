/*
 * Search form data for permissions with three value fields: a user given as UserKey, a role string
 * and a permission name string. Each field data is fetched by its class through getFieldByClass,
 * so the getters return the field objects and the search values are read from them.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PermissionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public static class Role extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public static class PermissionName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PermissionName getPermissionName() {
    return getFieldByClass(PermissionName.class);
  }
}
