package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Holds the analysis values for targeting; the rows come from the SQL-backed base class under this
 * ID.
 */
public class TargetingAnalysisCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(TargetingAnalysisCodeType.class);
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
    // Shown with the gear icon, like the other targeting code types.
    return "gear";
  }
}
