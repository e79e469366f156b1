/*
 * Declares the UpdateZusatzinfo permission on Scout's hierarchy permission base, which carries its
 * level checks.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateZusatzinfoPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdateZusatzinfoPermission() {
    super("UpdateZusatzinfo");
  }

}
