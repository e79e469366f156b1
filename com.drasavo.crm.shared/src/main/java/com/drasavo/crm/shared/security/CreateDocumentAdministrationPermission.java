package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a Document_Administration Object
 * based on a PPO: 
 * * Company Object (if joinTypeId = 318594 (company))
 * * Visit Object (if joinTypeId = 318597 (visit))
 * * Task Object (if joinTypeId = 318598 (task))
 * * Action Object (if joinTypeId = 318600 (action))
 * * Project Object (if joinTypeId = 318595 (project))
 * * Person object (if joinTypeId = 318596 (person))
 * * Create Document Administration Object (if joinTypeId = 318912)
 * * Problem Object (if joinTypeId = 318599 (problem))
 * * Payment Object (if joinTypeId = 472606 (payment))
 * * Campaign Object (if joinTypeId = 359571 (campaign))
 * Rules for this permissions are specific for a Project
 * <ul>
 *  <li>level 1: Create not allowed for: CreateDocumentAdministration Object
 *  <li>level 2: PPO: CreateDocumentAdministration Object read permission
 *  <li>level 3: PPO: CreateDocumentAdministration Object update permission
 *  <li>level 4: PPO: CreateDocumentAdministration Object delete permission
 *  <li>level 5: Create allowed for: CreateDocumentAdministration Object
 *  <li>level 10: Create Own -> PPO: CreateDocumentAdministration Object personal
 *  <li>level 20: Create OE -> PPO: CreateDocumentAdministration Object
 * </ul>
 */
public class CreateDocumentAdministrationPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateDocumentAdministrationPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Holders start at 0 and are bound directly as :joinNr in the query.
   */
  private LongHolder m_joinNr = new LongHolder(0);
  private LongHolder m_joinTypeId = new LongHolder(0);

  public Long getJoinNr() {
    return m_joinNr.getValue();
  }

  public Long getJoinTypeUid() {
    return m_joinTypeId.getValue();
  }

  public CreateDocumentAdministrationPermission() {
    super("CreateDocumentAdministration.*", -1);
  }

  public CreateDocumentAdministrationPermission(Long joinNr, Long joinTypeId) {
    // The name holds both keys, e.g. joinNr 12 with joinTypeId 318595 gives
    // "CreateDocumentAdministration.12.318595".
    super("CreateDocumentAdministration." + joinNr + "." + joinTypeId, -1);
    m_joinNr.setValue(joinNr);
    m_joinTypeId.setValue(joinTypeId);
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    String dbPermissionSelect = null;

    // Every level except 10, including 20 and unexpected values, uses OE scope.
    String level = requiredLevel == LEVEL_OWN ? "LEVEL_OWN" : "LEVEL_OWN_OE";

    // A null type maps to -1 and falls to the default case, returning null. Type ids must fit in
    // an int for the cast.
    switch (m_joinTypeId.getValue() == null ? -1 : (int) (long) m_joinTypeId.getValue()) {
      case 318597:
        // Visits, tasks, campaigns and actions are checked through the owning user row; a missing
        // row returns no rows.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_VISIT X WHERE X.VISIT_NR=:joinNr ";
        break;

      case 318598:
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_TASK X WHERE X.TASK_NR=:joinNr ";
        break;

      case 318594:
        // Companies, projects and persons are checked directly on joinNr, with no table lookup.
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;

      case 318595:
        dbPermissionSelect = "SELECT ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;

      case 318596:
        dbPermissionSelect = "SELECT ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;

      case 359571:
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_CAMPAIGN X WHERE X.CAMPAIGN_NR=:joinNr ";
        break;

      case 472606:
        // Payments are checked through the company of the payment.
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), X.COMPANY_NR, :userNr, :organisationUid) FROM ORS_PAYMENT X WHERE X.PAYMENT_NR=:joinNr ";
        break;

      case 318599:
        // Problems use the person of the latest history entry, the one with the maximum EVT_START.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.PERSON_NR, :userNr, :organisationUid) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=:joinNr AND X.EVT_START=(SELECT MAX(Y.EVT_START) FROM ORS_PROBLEM_HISTORY Y WHERE X.PROBLEM_NR=Y.PROBLEM_NR) ";
        break;

      case 318600:
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_ACTION X WHERE X.ACTION_NR=:joinNr ";
        break;
      case 318912:
        // return boolean because no project is related to this object
        return new Object[][]{{ACCESS.getLevel(new CreateDocumentAdministrationPermission()) > 0}};
      default:
        return null;
    }
    // Only joinNr is passed explicitly as a bind value here.
    return SQL.select(dbPermissionSelect, new NVPair("joinNr", m_joinNr));
  }
}
