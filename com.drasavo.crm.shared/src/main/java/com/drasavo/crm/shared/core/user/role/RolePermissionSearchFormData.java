/*
 * Search form data for role permissions, with a Permission value of type Object and a Level value
 * of type Uid, each reached through getFieldByClass.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RolePermissionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Permission extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Permission getPermission() {
    return getFieldByClass(Permission.class);
  }

  /**
   * Level holds a Uid here, while the Level field in RolePermissionFormData holds an Integer.
   */
  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }
}
