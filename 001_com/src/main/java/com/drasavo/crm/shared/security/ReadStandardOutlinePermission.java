package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

public class ReadStandardOutlinePermission extends BasicPermission
{

  
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadStandardOutlinePermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadStandardOutlinePermission()
  {
    super("ReadStandardOutline");
  }

}
