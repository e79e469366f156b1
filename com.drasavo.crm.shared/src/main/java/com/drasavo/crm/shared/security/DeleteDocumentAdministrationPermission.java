/*
 * Decides whether the current user may delete an administrative document that is attached to
 * another record, with the decision made mostly by database privilege functions. A caller fixes
 * the document number, and the join type and join number if they are known, through the
 * three-argument constructor. execCheckLevelData first fills in any missing join data from the
 * document row. It then picks a privilege query by join type and returns that query's rows, or a
 * single boolean row for the administrative case.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteDocumentAdministrationPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteDocumentAdministrationPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_documentNr = null;

  /**
   * The join number and join type are kept in LongHolder objects so that the SELECT ... INTO below
   * can write loaded values back into them. Both start at 0, which counts as not known.
   */
  private LongHolder m_joinNr = new LongHolder(0);

  private LongHolder m_joinTypeId = new LongHolder(0);

  public Long getDocumentNr() {
    return m_documentNr;
  }

  public Long getJoinNr() {
    return m_joinNr.getValue();
  }

  public Long getJoinTypeUid() {
    return m_joinTypeId.getValue();
  }

  public DeleteDocumentAdministrationPermission() {
    super("DeleteDocumentAdministration.*", -1);
  }

  /**
   * The permission name carries all three values; for example 5, 7, 318594 gives
   * DeleteDocumentAdministration.5.7.318594, and a null argument appears as the text null.
   */
  public DeleteDocumentAdministrationPermission(Long documentNr, Long joinNr, Long joinTypeId) {
    super("DeleteDocumentAdministration." + documentNr + "." + joinNr + "." + joinTypeId, -1);

    m_documentNr = documentNr;
    m_joinNr.setValue(joinNr);
    m_joinTypeId.setValue(joinTypeId);
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    String dbPermissionSelect = null;
    // Any level other than LEVEL_OWN, not just LEVEL_OWN_OE, becomes the LEVEL_OWN_OE constant
    // name that is spliced into the queries below.
    String level = (requiredLevel == LEVEL_OWN ? "LEVEL_OWN" : "LEVEL_OWN_OE");
    String selectJoinType = null;

    // join type and join number not known yet: load them from the document
    if (m_joinTypeId.getValue() == null || m_joinTypeId.getValue() == 0 || m_joinNr.getValue() == null || m_joinNr.getValue() == 0) {
      // If either holder is null or 0, both values are reloaded from the document, and only a row
      // with DELETED = 0 is read.
      selectJoinType =
          "SELECT  D.JOIN_TYPE_ID,         D.JOIN_NR FROM    ORS_DOCUMENT D WHERE   D.DOCUMENT_NR = :documentNr AND     D.DELETED = 0 INTO    :joinTypeId,         :joinNr";
      // The holders themselves are bound, so the INTO clause overwrites m_joinTypeId and m_joinNr
      // and the switch below sees the loaded values.
      SQL.select(selectJoinType, new NVPair("documentNr", m_documentNr), new NVPair("joinTypeId", m_joinTypeId), new NVPair("joinNr", m_joinNr));
    }

    // A null join type becomes -1, which no case matches, so the default branch returns null.
    switch (m_joinTypeId.getValue() == null ? -1 : m_joinTypeId.getValue().intValue()) {
      case 318594: //company
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318595: //project
        dbPermissionSelect = "SELECT ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318596: //person
        dbPermissionSelect = "SELECT ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318597: //visit
        // For this join type and the ones below it, the privilege is checked against a person or
        // company column read from the joined row found by joinNr, rather than against joinNr
        // itself.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_VISIT X WHERE X.VISIT_NR=:joinNr ";
        break;
      case 318598: //task
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_TASK X WHERE X.TASK_NR=:joinNr ";
        break;
      case 318599: //problem
        // The person comes from the newest history entry of the problem, the row whose EVT_START
        // equals the maximum EVT_START for that PROBLEM_NR.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.PERSON_NR, :userNr, :organisationUid) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=:joinNr AND X.EVT_START=(SELECT MAX(Y.EVT_START) FROM ORS_PROBLEM_HISTORY Y WHERE X.PROBLEM_NR=Y.PROBLEM_NR) ";
        break;
      case 318600: //action
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_ACTION X WHERE X.ACTION_NR=:joinNr ";
        break;
      case 359571: //campaign
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_CAMPAIGN X WHERE X.CAMPAIGN_NR=:joinNr ";
        break;
      case 472606: //Payment
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), X.COMPANY_NR, :userNr, :organisationUid) FROM ORS_PAYMENT X WHERE X.PAYMENT_NR=:joinNr ";
        break;
      case 318912: //no join: admin
        // Skips the database and returns a one-row, one-column result that holds whether the
        // current user has the wildcard form of this permission at a level above 0.
        return new Object[][]{{ACCESS.getLevel(new DeleteDocumentAdministrationPermission()) > 0}};
      default:
        return null;
    }

    // Only joinNr is passed here as an explicit bind; the first column of the result holds the
    // value of the privilege function for the resolved join.
    return SQL.select(dbPermissionSelect, new Object[]{new NVPair("joinNr", m_joinNr)});
  }

}
