package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Named permission; equality depends only on the fixed name.
 */
public class ReadRulePermission extends BasicPermission
{

  
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadRulePermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadRulePermission()
  {
    // Grants match on this exact string.
    super("ReadRule");
  }

}
