/*
 * Declares the ReadReportRegistration permission on java.security.BasicPermission. The name alone
 * identifies it, so equal names from this class compare equal.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadReportRegistrationPermission extends BasicPermission
{

  
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadReportRegistrationPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadReportRegistrationPermission()
  {
    // BasicPermission rejects a null or empty name, so this literal must stay non-empty.
    super("ReadReportRegistration");
  }

}
