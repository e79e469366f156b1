package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Permission granted or denied by its fixed name alone, with no record scope.
 */
public class ReadInterfacesOutlinePermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadInterfacesOutlinePermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * The name "ReadInterfacesOutline" must match the name used in the stored permission grants.
   */
  public ReadInterfacesOutlinePermission() {
    super("ReadInterfacesOutline");
  }
}
