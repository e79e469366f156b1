package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A basic permission with the fixed name "CurrentAsDefaultView". It has no target id and no level
 * query.
 */
public class CurrentAsDefaultViewPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CurrentAsDefaultViewPermission.class);

  private static final long serialVersionUID = 1L;

  public CurrentAsDefaultViewPermission() {
    super("CurrentAsDefaultView");
  }
}
