/*
 * Declares the code type for a person's position with ID 71085, the label key "Position" and the
 * "gear" icon. It defines no nested codes in this class.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class PersonPositionCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonPositionCodeType.class);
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
