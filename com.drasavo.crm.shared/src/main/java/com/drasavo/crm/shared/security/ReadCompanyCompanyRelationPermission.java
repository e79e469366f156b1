/*
 * Permission to read a relation between two companies, either any relation or one ordered pair of
 * company numbers. For the own and own-organisation-unit levels it rates the current user against
 * each company with ORS_UTIL.COMPANY_PRIV and returns only the lower of the two results through
 * LEAST; any other level yields null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCompanyCompanyRelationPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCompanyCompanyRelationPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * First company of the pair, bound as :company1Nr; it and the second number stay null in the
   * general form.
   */
  private Long m_company1Nr;
  private Long m_company2Nr;

  public ReadCompanyCompanyRelationPermission() {
    super("ReadCompanyCompanyRelation.*", -1);
  }

  public ReadCompanyCompanyRelationPermission(Long company1Nr, Long company2Nr) {
    // Order matters in the name: companies 10 and 20 give ReadCompanyCompanyRelation.10->20, not
    // 20->10.
    super("ReadCompanyCompanyRelation." + company1Nr + "->" + company2Nr, -1);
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
          + "SELECT  LEAST("
          + "               ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :company1Nr, :userNr, :organisationUid),"
          + "               ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :company2Nr, :userNr, :organisationUid)"
          + "               ) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      // If the two calls return 3 and 1, LEAST yields 1, so the lower side decides the result.
      return SQL.select(""
          + "SELECT  LEAST("
          + "               ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :company1Nr, :userNr, :organisationUid),"
          + "               ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :company2Nr, :userNr, :organisationUid)"
          + "               ) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else {
      return null;
    }
  }
}
