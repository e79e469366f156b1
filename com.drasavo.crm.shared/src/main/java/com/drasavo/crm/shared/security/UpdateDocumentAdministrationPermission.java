/*
 * Decides whether the current user may administer a document by following the document to the
 * record it is attached to. The first query reads the document's JOIN_TYPE_ID and JOIN_NR. The
 * join type then picks a second query that asks an ORS_UTIL privilege function about the linked
 * record. The JOIN_TYPE_FREELY case skips that query and checks the wildcard form of this same
 * permission through ACCESS.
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
 * permission: UpdateDocumentAdministration.documentNr
 */
public class UpdateDocumentAdministrationPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateDocumentAdministrationPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Stays null for the wildcard form; the lookup's equality test then matches no document.
   */
  private Long m_documentNr = null;

  public Long getDocumentNr() {
    return m_documentNr;
  }

  public UpdateDocumentAdministrationPermission() {
    super("UpdateDocumentAdministration.*", -1);
  }

  public UpdateDocumentAdministrationPermission(Long documentNr) {
    super("UpdateDocumentAdministration." + documentNr + "", -1);
    m_documentNr = documentNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Both holders start at 0, which matches no case. If they keep that value, the switch falls to
    // default and null is returned.
    LongHolder m_joinNr = new LongHolder(0);
    LongHolder m_joinTypeId = new LongHolder(0);
    String dbPermissionSelect = null;
    // Only LEVEL_OWN maps to "LEVEL_OWN"; any other required level maps to "LEVEL_OWN_OE". The
    // string is spliced into the ::level(BasicCrmPermission.…) text, so it must name a constant
    // there.
    String level = (requiredLevel == LEVEL_OWN ? "LEVEL_OWN" : "LEVEL_OWN_OE");
    // Documents with DELETED not 0 are excluded, so they behave like missing ones.
    SQL.select(""
        + "SELECT  D.JOIN_TYPE_ID, "
        + "        D.JOIN_NR "
        + "FROM    ORS_DOCUMENT D "
        + "WHERE   D.DOCUMENT_NR =:documentNr "
        + "AND     D.DELETED = 0 "
        + "INTO    :joinTypeId, "
        + "        :joinNr"
        , new NVPair("documentNr", m_documentNr),
        new NVPair("joinTypeId", m_joinTypeId),
        new NVPair("joinNr", m_joinNr));
    // A null join type becomes -1, which matches no case and so also returns null.
    switch (m_joinTypeId.getValue() != null ? m_joinTypeId.getValue().intValue() : -1) {
      // The user-based cases check the owner's number taken from the linked row, and the payment
      // case checks the row's company. The person, company and project cases pass joinNr straight
      // to their function.
      case 359571:
      {
        // case JOIN_TYPE_CAMPAIGN
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) "
            + "FROM ORS_CAMPAIGN X "
            + "WHERE X.CAMPAIGN_NR=:joinNr ";
      }
      break;
      case 318600:
      {
        // case JOIN_TYPE_ACTION
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) "
            + "FROM ORS_ACTION X "
            + "WHERE X.ACTION_NR=:joinNr ";
      }
      break;
      case 472606:
      {
        // case JOIN_TYPE_PAYMENT
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), X.COMPANY_NR, :userNr, :organisationUid) "
            + "FROM ORS_PAYMENT X "
            + "WHERE X.PAYMENT_NR=:joinNr ";
      }
      break;
      case 318597:
      {
        // case JOIN_TYPE_CONTACT
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) "
            + "FROM ORS_VISIT X "
            + "WHERE X.VISIT_NR=:joinNr ";
      }
      break;
      case 318596:
      {
        // case JOIN_TYPE_PERSON
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) "
            + "FROM DUAL ";
      }
      break;
      case 318594:
      {
        // case JOIN_TYPE_COMPANY
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) "
            + "FROM DUAL ";
      }
      break;
      case 318595:
      {
        // case JOIN_TYPE_PROJECT
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission." + level + "), :joinNr, :userNr, :organisationUid) "
            + "FROM DUAL ";
      }
      break;
      case 318598:
      {
        // case JOIN_TYPE_TASK
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.USER_NR, :userNr, :organisationUid) "
            + "FROM ORS_TASK X "
            + "WHERE X.TASK_NR=:joinNr ";
      }
      break;
      // Returns a one-cell Boolean without a second query: true when ACCESS reports a level above
      // 0 for the wildcard permission, whatever requiredLevel is.
      case 318912:
      {
        // case JOIN_TYPE_FREELY
        return new Object[][]{{ACCESS.getLevel(new UpdateDocumentAdministrationPermission()) > 0}};
      }
      // Only the history row with the latest EVT_START for the problem is used, and its PERSON_NR
      // is passed to USER_PRIV.
      case 318599:
      {
        // case JOIN_TYPE_PROBLEM
        dbPermissionSelect = ""
            + "SELECT ORS_UTIL.USER_PRIV(::level(BasicCrmPermission." + level + "), X.PERSON_NR, :userNr, :organisationUid) "
            + "FROM ORS_PROBLEM_HISTORY X "
            + "WHERE X.PROBLEM_NR=:joinNr "
            + "AND X.EVT_START=(SELECT MAX(Y.EVT_START) FROM ORS_PROBLEM_HISTORY Y WHERE X.PROBLEM_NR=Y.PROBLEM_NR)" // last problem state
            + " ";
      }
      break;
      // Any other join type yields null.
      default:
        return null;
    }
    // Only joinNr is passed as a bind source here, not the permission object as in the
    // single-query classes.
    return SQL.select(dbPermissionSelect, new Object[]{new NVPair("joinNr", m_joinNr)});

  }

}
