package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A basic permission named "DeleteCode". It has no level query.
 */
public class DeleteCodePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCodePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCodePermission() {
    super("DeleteCode");
  }
}
