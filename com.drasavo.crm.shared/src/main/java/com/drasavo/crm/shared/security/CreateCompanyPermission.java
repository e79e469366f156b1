package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Hierarchy permission whose name can carry an account-manager number and whose CRM levels are
 * resolved in the database. The one-argument constructor stores the number and appends it to the
 * name. For levels 10 and 20, execCheckLevelData selects ORS_UTIL.USER_PRIV with this object as
 * the bind base, so :accountManagerNr is read through getAccountManagerNr.
 */
public class CreateCompanyPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCompanyPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_accountManagerNr;

  public CreateCompanyPermission() {
    // Wildcard name with level -1; the number stays null, so a level query would bind null for
    // :accountManagerNr.
    super("CreateCompany.*", -1);
  }

  public CreateCompanyPermission(Long accountManagerNr) {
    // For 3 the name is "CreateCompany.3"; a null argument yields "CreateCompany.null".
    super("CreateCompany." + accountManagerNr, -1);
    m_accountManagerNr = accountManagerNr;
  }

  /**
   * Read by the SQL binder for :accountManagerNr in both statements.
   */
  public Long getAccountManagerNr() {
    return m_accountManagerNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Level 10 and level 20 run the same select from DUAL, changing only the level constant in the
    // statement.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :accountManagerNr, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :accountManagerNr, :userNr, :organisationUid) " +
          "FROM    DUAL",
          new Object[]{
              this});
    }
    // Any level other than 10 or 20, such as 100, returns null with no query.
    return (Object[][]) null;
  }

}
