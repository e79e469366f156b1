/*
 * Holds one role-permission assignment as three value fields: Role and Permission as Long values
 * and Level as an Integer. Each is reached by class through getFieldByClass. The class extends
 * AbstractFormDataFields rather than AbstractFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RolePermissionFormData extends AbstractFormDataFields {

  private static IScoutLogger logger = ScoutLogManager.getLogger(RolePermissionFormData.class);

  private static final long serialVersionUID = 1L;

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public Permission getPermission() {
    return getFieldByClass(Permission.class);
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  // Fields
  @Order(10)
  public class Role extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Permission extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Level extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
