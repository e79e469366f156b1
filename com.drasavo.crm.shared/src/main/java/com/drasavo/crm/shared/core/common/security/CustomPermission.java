package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission defined by a code of the custom permission code type; its name is built from the code id.
 */
public class CustomPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;
  public static final String NAME_PREFIX = "CustomPermission_";

  public CustomPermission(Uid customPermissionUid, Uid partitionUid) {
    super(createPermissionName(customPermissionUid), partitionUid);
  }

  public static String createPermissionName(Uid customPermissionUid) {
    // Example: a uid unwrapping to 42 gives "CustomPermission_42"; a null uid gives
    // "CustomPermission_0".
    return NAME_PREFIX + (customPermissionUid != null ? customPermissionUid.unwrap() : 0L);
  }
}
