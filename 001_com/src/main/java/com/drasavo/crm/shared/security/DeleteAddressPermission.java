package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A basic permission named "DeleteAddress". It has no record id, so it cannot be restricted to one
 * address.
 */
public class DeleteAddressPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteAddressPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteAddressPermission() {
    super("DeleteAddress");
  }
}
