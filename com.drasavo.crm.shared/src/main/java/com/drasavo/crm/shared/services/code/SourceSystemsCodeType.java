/*
 * Code type with id 341910, Texts label SourceSystems and icon gear. It declares no nested codes,
 * so its entries, if any, are left to AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class SourceSystemsCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SourceSystemsCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long  ID = 341910L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SourceSystems");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
