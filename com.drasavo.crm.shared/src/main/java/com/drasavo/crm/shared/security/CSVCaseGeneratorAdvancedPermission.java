/*
 * Plain permission named "CSVCaseGeneratorAdvancedPermission", with no parameters; it matches only
 * by class and name.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CSVCaseGeneratorAdvancedPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CSVCaseGeneratorAdvancedPermission() {
    super("CSVCaseGeneratorAdvancedPermission");
  }

}
