/*
 * Grants updates to one portfolio by id, or to all portfolios through the ".*" name. For the two
 * own-levels, it checks the user's privilege with ORS_UTIL.USER_PRIV. The stored portfolio id is
 * passed to that function directly, in a one-row SELECT from DUAL. This object is the bind source
 * for :portfolioId, :userNr and :organisationUid.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdatePortfolioPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdatePortfolioPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_portfolioId;

  public UpdatePortfolioPermission() {
    super("UpdatePortfolio.*", -1);
  }

  /**
   * Portfolio 9 gives the name "UpdatePortfolio.9". The id is kept for the :portfolioId bind.
   */
  public UpdatePortfolioPermission(Long portfolioId) {
    super("UpdatePortfolio." + portfolioId, -1);
    m_portfolioId = portfolioId;
  }

  public Long getPortfolioId() {
    return m_portfolioId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The portfolio id goes straight into USER_PRIV with no table lookup, so the result is the
      // single value from the DUAL row.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :portfolioId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :portfolioId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Every level except the two own-levels returns null.
      return null;
    }
  }

}
