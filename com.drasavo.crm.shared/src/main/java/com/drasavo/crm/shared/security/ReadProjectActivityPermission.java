/*
 * Checks read access to one activity. execCheckLevelData looks up the activity row and passes its
 * PROJECT_NR with the required level to ORS_UTIL.PROJECT_PRIV, so access follows the activity's
 * project. The permission is its own bind base, so :activityId comes from getActivityId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadProjectActivityPermission extends BasicCrmPermission {

	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadProjectActivityPermission.class);
	private static final long serialVersionUID = 1L;
	private Long m_activityId;

	public ReadProjectActivityPermission() {
		super("ReadProjectActivity.*", -1);
	}

	/**
	 * A null id gives the name ReadProjectActivity.null, and ACTIVITY_NR = NULL then finds no row.
	 */
	public ReadProjectActivityPermission(Long activityId) {
		super("ReadProjectActivity." + activityId, -1);
		m_activityId = activityId;
	}

	public Long getActivityId() {
		return m_activityId;
	}

	@Override
	public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
		// The branches differ only in the level constant.
		if (requiredLevel == LEVEL_OWN) {
			return SQL.select(""
					+ "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) "
					+ "FROM    ORS_ACTIVITY "
					+ "WHERE   ACTIVITY_NR=:activityId "
					, new Object[]{this});
		}
		else if (requiredLevel == LEVEL_OWN_OE) {
			return SQL.select(""
					+ "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) "
					+ "FROM    ORS_ACTIVITY "
					+ "WHERE   ACTIVITY_NR=:activityId "
					, new Object[]{this});
		}
		else {
			// Other levels run no query and return null.
			return null;
		}
	}

}
