package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A basic permission named "DeleteCodesProjectActivity". It is checked by name only and has no
 * record-level evaluation.
 */
public class DeleteCodesProjectActivityPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCodesProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCodesProjectActivityPermission() {
    super("DeleteCodesProjectActivity");
  }
}
