/*
 * Declares an AbstractSqlCodeType with id 740110, labelled from the "Bonicode" text key and shown
 * with the "gear" icon. It defines no inner code classes itself.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class BonicodeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BonicodeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 740110;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Bonicode");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
