package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Named permission; instances compare equal by their fixed name.
 */
public class ReadReportRegistrationPermission extends BasicPermission
{

  
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadReportRegistrationPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadReportRegistrationPermission()
  {
    // This name must stay stable, since grants match on it.
    super("ReadReportRegistration");
  }

}
