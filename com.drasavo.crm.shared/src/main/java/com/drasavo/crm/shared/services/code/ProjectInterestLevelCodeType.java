/*
 * Declares the interest level code type, id 71093, on AbstractSqlCodeType. It sets only its id,
 * the InterestLevel label and the gear icon, and declares no fixed child codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ProjectInterestLevelCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectInterestLevelCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71093;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("InterestLevel");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
