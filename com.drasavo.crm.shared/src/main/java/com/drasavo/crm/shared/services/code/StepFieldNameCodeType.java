/*
 * Registers a SQL-backed code type under the fixed id 740120; it declares no codes, text or icon
 * of its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

public class StepFieldNameCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 740120L;
  @SuppressWarnings({ "unused" })
  private static IScoutLogger logger = ScoutLogManager.getLogger(StepFieldNameCodeType.class);

  @Override
  public Long getId() {
    return ID;
  }

}
