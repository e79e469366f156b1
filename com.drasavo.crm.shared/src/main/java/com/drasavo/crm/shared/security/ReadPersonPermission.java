/*
 * Checks read access to one person. It binds through explicit NVPair values instead of the
 * permission object. The required level is sent as one :level value, so a single query covers both
 * LEVEL_OWN and LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadPersonPermission extends BasicCrmPermission {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadPersonPermission.class);
    private static final long serialVersionUID = 1L;
    private Long m_personId;

    public ReadPersonPermission() {
	super("ReadPerson.*", -1);
    }

    /**
     * A null id gives the name ReadPerson.null and binds null as :personId, so the join finds no
     * row.
     */
    public ReadPersonPermission(Long personId) {
	super("ReadPerson." + personId, -1);
	m_personId = personId;
    }

    public Long getPersonId() {
	return m_personId;
    }

    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
	if (requiredLevel == LEVEL_OWN
		|| requiredLevel == LEVEL_OWN_OE) {
	    // DECODE chooses the check per row. If the person's company has INTERN = 1, USER_PRIV is
	    // asked about the person; otherwise COMPANY_PRIV is asked about the person's company.
	    return SQL.select(""
		    + "SELECT  DECODE(C.INTERN, 1, "
		    + "                 ORS_UTIL.USER_PRIV(:level, P.PERSON_NR, :userNr, :organisationUid),"
		    + "                 ORS_UTIL.COMPANY_PRIV(:level, P.COMPANY_NR, :userNr, :organisationUid)) "
		    + "FROM    ORS_PERSON P, ORS_COMPANY C "
		    + "WHERE   P.COMPANY_NR=C.COMPANY_NR "
		    + "AND     P.PERSON_NR=:personId "
		    , new Object[]{
			new NVPair("personId", m_personId),
			new NVPair("level", requiredLevel)});
	}
	else {
	    // Other levels run no query and return null.
	    return null;
	}
    }

}
