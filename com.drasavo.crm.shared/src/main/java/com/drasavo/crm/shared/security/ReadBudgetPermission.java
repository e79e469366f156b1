/*
 * Named permission for reading budgets; one fixed name with no id, so a single grant allows every
 * budget read this check guards.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadBudgetPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadBudgetPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadBudgetPermission() {
    super("ReadBudget");
  }
}
