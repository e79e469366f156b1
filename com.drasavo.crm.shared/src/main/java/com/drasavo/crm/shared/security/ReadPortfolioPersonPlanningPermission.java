/*
 * Checks read access to one person's planning within one portfolio. Both numbers are kept in
 * fields and joined into the name. execCheckLevelData checks the portfolio's USER_NR and the given
 * person separately with USER_PRIV, and keeps the lower result. The permission is the bind base,
 * so :portfolioNr and :personNr come from its getters.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPortfolioPersonPlanningPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPortfolioPersonPlanningPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_portfolioNr;
    private Long m_personNr;

    public ReadPortfolioPersonPlanningPermission() {
	super("ReadPortfolioPersonPlanning.*", -1);
    }

    /**
     * For example, portfolio 7 and person 42 give the name ReadPortfolioPersonPlanning.7.42; a
     * null argument appears as null in the name.
     */
    public ReadPortfolioPersonPlanningPermission(Long portfolioNr, Long personNr) {
	super("ReadPortfolioPersonPlanning." + portfolioNr + "." + personNr, -1);
	m_portfolioNr = portfolioNr;
	m_personNr = personNr;
    }

    public Long getPortfolioNr() {
	return m_portfolioNr;
    }

    public Long getPersonNr() {
	return m_personNr;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	if (requiredLevel == LEVEL_OWN) {
	    // LEAST keeps the smaller of the two USER_PRIV results, so if the owner check gives 20 and
	    // the person check 10, the row holds 10. A portfolio number with no row yields an empty
	    // result.
	    return SQL.select(""
		    + "SELECT  LEAST(ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid), "
		    + "        ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid)) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioNr "
		    , new Object[]{this});
	}
	else if (requiredLevel == LEVEL_OWN_OE) {
	    // At level 20 both the portfolio owner check and the person check use
	    // LEVEL_OWN_OE.
	    return SQL.select(""
		    + "SELECT  LEAST(ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid), "
		    + "        ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid)) "
		    + "FROM    ORS_PORTFOLIO "
		    + "WHERE   PORTFOLIO_NR=:portfolioNr "
		    , new Object[]{this});
	}
	else {
	    // Other levels return null and run no query.
	    return null;
	}
    }

}
