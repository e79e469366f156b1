package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A named permission with no actions; holding "ReadPermissionFunction" grants it outright, with no
 * per-record check.
 */
public class ReadPermissionFunctionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadPermissionFunctionPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadPermissionFunctionPermission() {
    super("ReadPermissionFunction");
  }

}
