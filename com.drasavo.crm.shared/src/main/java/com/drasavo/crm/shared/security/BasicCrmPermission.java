/*
 * Abstract base for CRM hierarchy permissions that can answer level checks themselves. It passes
 * the name and level straight to the superclass and adds two custom level values that subclasses
 * compare against in execCheckLevelData.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public abstract class BasicCrmPermission extends BasicHierarchyPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BasicCrmPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Ends with a dot, so appending a simple class name yields a full class name, for example
   * "CreateCasePermission" becomes this prefix followed by that name.
   */
  public static final String PERMISSION_PACKAGE_NAME = "com.drasavo.crm.shared.security.";
  /**
   * Custom levels checked by subclasses: 10 selects the ORS_UTIL query variant built with
   * LEVEL_OWN, and 20 the one built with LEVEL_OWN_OE.
   */
  public static final int LEVEL_OWN = 10;
  public static final int LEVEL_OWN_OE = 20;

  public BasicCrmPermission(String name, int level) {
    super(name, level);
  }

}
