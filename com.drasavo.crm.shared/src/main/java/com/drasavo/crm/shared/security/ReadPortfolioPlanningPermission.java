/*
 * Checks read access to one portfolio's planning. execCheckLevelData reads the portfolio row and
 * passes its USER_NR column with the required level to ORS_UTIL.USER_PRIV. The permission itself
 * is the bind base, so :portfolioNr is read through getPortfolioNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPortfolioPlanningPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPortfolioPlanningPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_portfolioNr;

    public ReadPortfolioPlanningPermission() {
	super("ReadPortfolioPlanning.*", -1);
    }

    /**
     * A null number produces the name ReadPortfolioPlanning.null, and PORTFOLIO_NR = NULL then
     * matches no row, giving an empty result.
     */
    public ReadPortfolioPlanningPermission(Long portfolioNr) {
	super("ReadPortfolioPlanning." + portfolioNr, -1);
	m_portfolioNr = portfolioNr;
    }

    public Long getPortfolioNr() {
	return m_portfolioNr;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	// Both branches are the same query apart from the level constant passed to USER_PRIV.
	if (requiredLevel == LEVEL_OWN) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioNr "
		    , new Object[]{this});
	}
	else if (requiredLevel == LEVEL_OWN_OE) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioNr "
		    , new Object[]{this});
	}
	else {
	    // Any level other than LEVEL_OWN or LEVEL_OWN_OE returns null with no query.
	    return null;
	}
    }

}
