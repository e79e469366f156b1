/*
 * Defines a fixed-name BasicPermission called ReadPromotionalItem, with no id or level check; it
 * implies only a same-class permission of that name or a matching wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadPromotionalItemPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPromotionalItemPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadPromotionalItemPermission() {
    super("ReadPromotionalItem");
  }

}
