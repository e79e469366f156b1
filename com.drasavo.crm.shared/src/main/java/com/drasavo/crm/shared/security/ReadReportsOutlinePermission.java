/*
 * Declares the ReadReportsOutline permission on java.security.BasicPermission. The constant name
 * is its only state, so all instances are interchangeable.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadReportsOutlinePermission extends BasicPermission
{

  
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadReportsOutlinePermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadReportsOutlinePermission()
  {
    super("ReadReportsOutline");
  }

}
