package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadAllgemeineParameter". It carries no id, so it grants access to all
 * such parameters at once.
 */
public class ReadAllgemeineParameterPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadAllgemeineParameterPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAllgemeineParameterPermission() {
    super("ReadAllgemeineParameter");
  }
}
