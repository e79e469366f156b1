/*
 * Declares the ReadTQM permission as a java.security.BasicPermission whose only state is its
 * constant name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadTQMPermission extends BasicPermission
{

  
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTQMPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadTQMPermission()
  {
    // A granted "*" or this exact name implies it, following BasicPermission matching.
    super("ReadTQM");
  }

}
