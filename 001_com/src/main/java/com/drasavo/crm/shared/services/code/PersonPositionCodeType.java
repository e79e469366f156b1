package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Flat code type for person positions; no codes are declared in this class.
 */
public class PersonPositionCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(PersonPositionCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71085;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Position");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
