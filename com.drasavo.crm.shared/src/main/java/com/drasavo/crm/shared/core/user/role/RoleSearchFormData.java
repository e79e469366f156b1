/*
 * Search form data for roles. Its filter fields are a role Uid, an Active Boolean and a User key,
 * and each is reached through getFieldByClass by its nested class.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RoleSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Role extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  /**
   * Holds a Boolean, so it can be true, false or null.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * Holds a UserKey rather than a Uid, unlike the Role field.
   */
  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }
}
