/*
 * Constants naming the entity and its properties, used as unaliased names when building queries,
 * as in BsiUcRolePermission.find.
 */
package com.drasavo.crm.server.core.user.role;

public interface BsiUcRolePermission_ {
  public static final String TABLE = "BsiUcRolePermission";

  public static final String compositeKey = "compositeKey";

  public static final String permissionLevel = "permissionLevel";

  public static final String permissionName = "permissionName";

  public static final String roleUid = "roleUid";

  public static final String versionId = "versionId";

}
