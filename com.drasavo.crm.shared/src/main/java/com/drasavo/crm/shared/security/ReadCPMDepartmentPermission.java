/*
 * Named permission for reading CPMDepartment data; checks compare only the fixed name, so no
 * per-record or per-level lookup happens for it.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCPMDepartmentPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCPMDepartmentPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCPMDepartmentPermission() {
    super("ReadCPMDepartment");
  }

}
