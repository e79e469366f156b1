/*
 * Named permission for reading the CPM outline; with no id or level logic, it is granted or denied
 * as a whole by its name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCPMOutlinePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCPMOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCPMOutlinePermission() {
    super("ReadCPMOutline");
  }

}
