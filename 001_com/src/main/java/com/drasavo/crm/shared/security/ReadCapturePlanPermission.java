package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCapturePlan". It has no id, so it covers every capture plan.
 */
public class ReadCapturePlanPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCapturePlanPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCapturePlanPermission() {
    super("ReadCapturePlan");
  }
}
