/*
 * Registers a SQL-backed code type with id 398498 listing targeting strategies, labelled
 * TargetingStrategyInfo and shown with the gear icon. Its code list comes from the parent class,
 * since none are declared here.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

/**
 * a dropdown table with all the possible strategies
 */

public class TargetingStrategyInfoCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingStrategyInfoCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 398498l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingStrategyInfo");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
