package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCode". It has no id, so it covers all codes.
 */
public class ReadCodePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCodePermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCodePermission() {
    super("ReadCode");
  }
}
