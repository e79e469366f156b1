/*
 * Registers a SQL-backed code type with id 395121, labelled by the Texts key TargetingAnalysis and
 * shown with the gear icon. It declares no codes itself, unlike TargetingMessagesCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TargetingAnalysisCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingAnalysisCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395121l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingAnalysis");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
