package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadBudget"; it has no id, so it covers every budget.
 */
public class ReadBudgetPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadBudgetPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadBudgetPermission() {
    super("ReadBudget");
  }
}
