/*
 * Hierarchy permission with the single fixed name ReadEmergencyMenu and no object number.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadEmergencyMenuPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public ReadEmergencyMenuPermission() {
    super("ReadEmergencyMenu");
  }

}
