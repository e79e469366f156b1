package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Named permission; every instance compares equal by its fixed name.
 */
public class ReadTemplateFolderPermission extends BasicPermission
{

  
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadTemplateFolderPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadTemplateFolderPermission()
  {
    // Grants match on this exact string.
    super("ReadTemplateFolder");
  }

}
