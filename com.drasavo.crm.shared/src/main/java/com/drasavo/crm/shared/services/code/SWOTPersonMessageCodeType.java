/*
 * Code type with id 338670, Texts label SWOTPersonMessage and icon gear. It declares no nested
 * codes, so its entries, if any, are left to AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class SWOTPersonMessageCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTPersonMessageCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long  ID = 338670L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTPersonMessage");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
