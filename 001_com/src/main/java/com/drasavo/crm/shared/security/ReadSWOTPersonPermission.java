package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Named permission; every instance carries the same name and compares equal.
 */
public class ReadSWOTPersonPermission extends BasicPermission
{

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadSWOTPersonPermission.class);  
  
  private static final long serialVersionUID = 1L;

  public ReadSWOTPersonPermission()
  {
    // Grants match on this exact string.
    super("ReadSWOTPerson");
  }

}
