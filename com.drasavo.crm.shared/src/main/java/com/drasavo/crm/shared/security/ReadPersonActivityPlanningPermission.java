/*
 * Checks read access to one person's activity planning. The person number is kept in a field and
 * in the name, and execCheckLevelData hands it with the required level to ORS_UTIL.USER_PRIV in a
 * one-row query on DUAL. The permission is its own bind base, so :personNr is read through
 * getPersonNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPersonActivityPlanningPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPersonActivityPlanningPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_personNr;

    public ReadPersonActivityPlanningPermission() {
	super("ReadPersonActivityPlanning.*", -1);
    }

    /**
     * A null number produces the name ReadPersonActivityPlanning.null and binds null as :personNr.
     */
    public ReadPersonActivityPlanningPermission(Long personNr) {
	super("ReadPersonActivityPlanning." + personNr, -1);
	m_personNr = personNr;
    }

    public Long getPersonNr() {
	return m_personNr;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	// The two branches differ only in the level constant given to USER_PRIV.
	if (requiredLevel == LEVEL_OWN) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
		    + "FROM    DUAL"
		    , new Object[]{this});
	}
	else if (requiredLevel == LEVEL_OWN_OE) {
	    return SQL.select(""
		    + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
		    + "FROM    DUAL"
		    , new Object[]{this});
	}
	else {
	    // Levels other than LEVEL_OWN and LEVEL_OWN_OE run no query and return null.
	    return null;
	}
    }

}
