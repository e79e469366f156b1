package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * SQL-backed type with no codes declared in the class.
 */
public class CPMTargetGroupCodeType extends AbstractSqlCodeType {

  private static IBsiLogger logger = BsiLogManager.getLogger(CPMTargetGroupCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Public id constant for this type.
   */
  public static final long ID = 114075L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CPMTargetGroup");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
