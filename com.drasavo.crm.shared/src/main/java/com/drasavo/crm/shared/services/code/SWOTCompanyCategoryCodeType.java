/*
 * Code type with id 336924, Texts label SWOTCompanyCategory and icon gear. It lists no codes of
 * its own, so any entries it has are left to AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class SWOTCompanyCategoryCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTCompanyCategoryCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long  ID = 336924L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTCompanyCategory");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
