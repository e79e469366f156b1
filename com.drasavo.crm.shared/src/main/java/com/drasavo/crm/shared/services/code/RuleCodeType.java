/*
 * Rule code type with id 91835, Texts label Rule and icon gear. It declares no codes of its own,
 * so any entries it has are left to AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class RuleCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RuleCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 91835L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Rule");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
