/*
 * Declares the code type with id 690000 on AbstractSqlCodeType. It adds no codes, text or icon, so
 * those are left to the superclass.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

@SuppressWarnings("localvariablename")
public class RoleStatusCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonRoleCodeType.class);

  private static final long          serialVersionUID = 1L; 
  public static final          long ID = 690000L;

  @Override
  public Long getId() {
    return ID;
  }

}
