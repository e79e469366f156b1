package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a Create_Document_Project Object based on a PPO: CreateDocumentProject Object Rules for this permissions are specific for a Project
 * <ul>
 * <li>level 1: Create not allowed for: CreateDocumentProject Object</li>
 * <li>level 2: PPO: CreateDocumentProject Object read permission</li>
 * <li>level 3: PPO: CreateDocumentProject Object update permission</li>
 * <li>level 4: PPO: CreateDocumentProject Object delete permission</li>
 * <li>level 5: Create allowed for: CreateDocumentProject Object</li>
 * <li>level 10: Create Own -> PPO: CreateDocumentProject Object personal</li>
 * <li>level 20: Create OE -> PPO: CreateDocumentProject Object</li>
 * </ul>
 */
public class CreateCreateDocumentProjectPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCreateDocumentProjectPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Holds the project number the check is made against.
   */
  private Long m_param1;

  /**
   * The wildcard form covers every project; param1 stays null.
   */
  public CreateCreateDocumentProjectPermission() {
    super("CreateCreateDocumentProject.*", -1);
  }

  /**
   * For example, param1 7 gives the name "CreateCreateDocumentProject.7".
   */
  public CreateCreateDocumentProjectPermission(Long param1) {
    super("CreateCreateDocumentProject." + param1, -1);
    m_param1 = param1;
  }

  public Long getParam1() {
    return m_param1;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    // Levels 10 and 20 ask PROJECT_PRIV for the project in param1, at own or OE scope.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }

    // Levels other than 10 and 20 return null, so no database check is made.
    return null;
  }
}
