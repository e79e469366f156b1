/*
 * Checks read access to one portfolio. execCheckLevelData reads the portfolio row and passes its
 * USER_NR column with the required level to ORS_UTIL.USER_PRIV, so the answer depends on the
 * portfolio's user rather than the portfolio id. :portfolioId resolves through getPortfolioId
 * because the permission is the bind base.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPortfolioPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPortfolioPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_portfolioId;

    public ReadPortfolioPermission() {
	super("ReadPortfolio.*", -1);
    }

    /**
     * A null id gives the name ReadPortfolio.null, and PORTFOLIO_NR = NULL matches no row.
     */
    public ReadPortfolioPermission(Long portfolioId) {
	super("ReadPortfolio." + portfolioId, -1);
	m_portfolioId = portfolioId;
    }

    public Long getPortfolioId() {
	return m_portfolioId;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	// The branches run the same query except for the level constant.
	if (requiredLevel == LEVEL_OWN) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioId "
		    , new Object[]{this});
	}
	else if (requiredLevel == LEVEL_OWN_OE) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioId "
		    , new Object[]{this});
	}
	else {
	    // Other levels run no query and return null.
	    return null;
	}
    }

}
