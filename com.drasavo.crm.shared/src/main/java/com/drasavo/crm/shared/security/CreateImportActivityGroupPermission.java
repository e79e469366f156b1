package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Import an Activity Group based on a PPO: Project Object Rules for this permissions are specific for a Project
 * <ul>
 * <li>level 1: Create not allowed in Import Ausbildungsgruppe</li>
 * <li>level 2: Read not allowed in Import Ausbildungsgruppe</li>
 * <li>level 3: Update not allowed in Import Ausbildungsgruppe</li>
 * <li>level 4: Delete not allowed in Import Ausbildungsgruppe</li>
 * <li>level 5: Create allowed in Import Ausbildungsgruppe</li>
 * <li>level 10: Create allowed for own Ausbildungsgruppen in Import Ausbildungsgruppe</li>
 * <li>level 20: Create allowed for OE Ausbildungsgruppen in Import Ausbildungsgruppe</li>
 * </ul>
 */
public class CreateImportActivityGroupPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateImportActivityGroupPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Project the activity group is imported into, bound as :projectNr.
   */
  private Long m_projectNr;

  public CreateImportActivityGroupPermission() {
    super("CreateImportActivityGroup.*", -1);
  }

  /**
   * For example, projectNr 11 gives the name "CreateImportActivityGroup.11".
   */
  public CreateImportActivityGroupPermission(Long projectNr) {
    super("CreateImportActivityGroup." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == LEVEL_OWN) {
      // Levels 10 and 20 check own or OE project groups through PROJECT_PRIV.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }

    // Other levels return null, with no project check.
    return null;
  }
}
