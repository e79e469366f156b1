/*
 * Checks read access to one person's planning. The person number is stored in a field and in the
 * name, and execCheckLevelData passes it with the level to ORS_UTIL.USER_PRIV on DUAL. The
 * permission itself is the bind base, so :personNr comes from getPersonNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPersonPlanningPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPersonPlanningPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_personNr;

    public ReadPersonPlanningPermission() {
	super("ReadPersonPlanning.*", -1);
    }

    /**
     * A null number yields the name ReadPersonPlanning.null and a null :personNr bind.
     */
    public ReadPersonPlanningPermission(Long personNr) {
	super("ReadPersonPlanning." + personNr, -1);
	m_personNr = personNr;
    }

    public Long getPersonNr() {
	return m_personNr;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	// The branches differ only in the level constant.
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
	    // Other levels return null without a query.
	    return null;
	}
    }

}
