/*
 * Decides read access to a document from the object the document is attached to.
 * execCheckLevelData first loads the non-deleted document's join type and join number. It then
 * picks the privilege query for that kind of object and runs it with the join number. So a
 * document follows the access rule of its company, project, person, contact, task, problem,
 * action, campaign or payment. Join types without a case give null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Leserecht auf Dokumente, abhängig vom Recht auf das verknüpfte Objekt
 */
public class ReadDocumentAdministrationPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadDocumentAdministrationPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Stays null after the no-arg constructor and is bound as :documentNr in the lookup query.
   */
  private Long m_documentNr = null;

  public Long getDocumentNr() {
    return m_documentNr;
  }

  public ReadDocumentAdministrationPermission() {
    super("ReadDocumentAdministration.*", -1);
  }

  public ReadDocumentAdministrationPermission(Long documentNr) {
    super("ReadDocumentAdministration." + documentNr, -1);
    m_documentNr = documentNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Both holders start at 0, so if the lookup writes nothing the switch reaches the default
    // branch and returns null.
    LongHolder m_joinNr = new LongHolder(Long.valueOf(0L));
    LongHolder m_joinTypeId = new LongHolder(Long.valueOf(0L));
    String dbPermissionSelect = null;
    // Only a constant name goes into the SQL text. LEVEL_OWN maps to its own name, and every other
    // requiredLevel is checked as LEVEL_OWN_OE.
    String level = (requiredLevel == LEVEL_OWN ? "LEVEL_OWN" : "LEVEL_OWN_OE");

    // The document number is bound through an NVPair, not through this object, and the two columns
    // land in the holders through INTO.
    SQL.select(""
        + "SELECT  D.JOIN_TYPE_ID,"
        + "         D.JOIN_NR "
        + "FROM    ORS_DOCUMENT D "
        + "WHERE   D.DOCUMENT_NR =:documentNr "
        + "AND     D.DELETED = 0 "
        + "INTO    :joinTypeId,"
        + "         :joinNr", new NVPair("documentNr", m_documentNr), new NVPair("joinTypeId", m_joinTypeId), new NVPair("joinNr", m_joinNr));

    // A null type becomes -1 so that it reaches the default branch. The Long is narrowed to int
    // because a switch cannot take a long.
    switch ((m_joinTypeId.getValue() == null ? -1 : m_joinTypeId.getValue().intValue())) {
      case 318594: //company
        // The level name is concatenated into ::level(...), so it must match a constant of
        // BasicCrmPermission exactly.
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318595: //project
        dbPermissionSelect = "SELECT ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318596: //person
        dbPermissionSelect = "SELECT ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) FROM DUAL ";
        break;
      case 318597: //contact
        // Contacts, tasks, actions and campaigns are checked through the USER_NR on their own row,
        // not through the join number.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_VISIT X WHERE X.VISIT_NR=:joinNr ";
        break;
      case 318598: //task
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_TASK X WHERE X.TASK_NR=:joinNr ";
        break;
      case 318599: //problem history, latest entry
        // Only the history row with the latest EVT_START for the problem counts, and its PERSON_NR
        // is passed to USER_PRIV. Rows sharing that timestamp each yield a row.
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.PERSON_NR, :userNr, :organisationUid) FROM ORS_PROBLEM_HISTORY X WHERE X.PROBLEM_NR=:joinNr AND X.EVT_START=(SELECT MAX(Y.EVT_START) FROM ORS_PROBLEM_HISTORY Y WHERE X.PROBLEM_NR=Y.PROBLEM_NR) ";
        break;
      case 318600: //action
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_ACTION X WHERE X.ACTION_NR=:joinNr ";
        break;
      case 359571: //campaign
        dbPermissionSelect = "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) FROM ORS_CAMPAIGN X WHERE X.CAMPAIGN_NR=:joinNr ";
        break;
      case 318912: //granted by the general permission
        // Returns one row with one Boolean, which is true when ACCESS reports a level above 0 for
        // the wildcard-named permission. No further query runs.
        return new Object[][]{{ACCESS.getLevel(new ReadDocumentAdministrationPermission()) > 0}};
      case 472606: //payment, checked via its company
        // A payment is checked through the COMPANY_NR stored on its row.
        dbPermissionSelect = "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), X.COMPANY_NR, :userNr, :organisationUid) FROM ORS_PAYMENT X WHERE X.PAYMENT_NR=:joinNr ";
        break;
      default:
        return null;
    }
    // Only :joinNr is bound here, taken from the holder that the lookup filled.
    return SQL.select(dbPermissionSelect, new NVPair("joinNr", m_joinNr));
  }
}
