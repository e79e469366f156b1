/*
 * Code type with id 338933, Texts label SWOTProjectMessages and icon gear. It declares no nested
 * codes, so its entries, if any, are left to AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class SWOTProjectMessagesCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTProjectMessagesCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long  ID = 338933L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTProjectMessages");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
