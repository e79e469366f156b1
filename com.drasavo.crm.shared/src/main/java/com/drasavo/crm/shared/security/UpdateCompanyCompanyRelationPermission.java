/*
 * Guards changes to a relation between two companies. The no-argument form names the whole class,
 * and the two-argument form names one ordered pair and keeps both numbers. For LEVEL_OWN or
 * LEVEL_OWN_OE, execCheckLevelData rates each company with ORS_UTIL.COMPANY_PRIV and keeps the
 * smaller value. The user is therefore held to whichever company allows less. Every other level
 * gets null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Recht auf UpdateCompanyCompanyRelation (write)
 * 
 */
public class UpdateCompanyCompanyRelationPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCompanyCompanyRelationPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_company1Nr;
  private Long m_company2Nr;

  /**
   * Alle Beziehungen zwischen Unternehmen (für Auswahl der gesamten Klasse)
   */
  public UpdateCompanyCompanyRelationPermission() {
    // The class-wide form leaves both company numbers null, and both COMPANY_PRIV calls receive
    // null.
    super("UpdateCompanyCompanyRelation.*", -1);
  }

  /**
   * Eigene Beziehungen zwischen Unternehmen (für einzelne Unternehmens-Beziehung / Eintrag im Permission Cache)
   */
  public UpdateCompanyCompanyRelationPermission(Long company1Nr, Long company2Nr) {
    // Example: (7, 9) gives "UpdateCompanyCompanyRelation.7->9". Order matters, so (9, 7) gives a
    // different name.
    super("UpdateCompanyCompanyRelation." + company1Nr + "->" + company2Nr, -1);
    m_company1Nr = company1Nr;
    m_company2Nr = company2Nr;
  }

  public Long getCompany1Nr() {
    return m_company1Nr;
  }

  public Long getCompany2Nr() {
    return m_company2Nr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  LEAST( "
          + "              ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :company1Nr, :userNr, :organisationUid), "
          + "              ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :company2Nr, :userNr, :organisationUid) "
          + "              ) "
          + "FROM    DUAL"
          , new Object[]{this});
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      // Same as the LEVEL_OWN branch. Only the level passed to both COMPANY_PRIV calls differs.
      return SQL.select(""
          + "SELECT  LEAST( "
          + "              ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :company1Nr, :userNr, :organisationUid), "
          + "              ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :company2Nr, :userNr, :organisationUid) "
          + "              ) "
          + "FROM    DUAL"
          , new Object[]{this});
    }
    // Any other level gets null and runs no query.
    return null;
  }
}
