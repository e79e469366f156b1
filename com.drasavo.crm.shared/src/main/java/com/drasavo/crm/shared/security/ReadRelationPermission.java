/*
 * Represents the right to read the relation between a person and an advisor, named per pair or
 * "ReadRelation.*" for all pairs. execCheckLevelData asks ORS_UTIL.PERSON_PRIV once for each of
 * the two numbers and returns the lower of the two results in one DUAL row. Both numbers come from
 * this object's getters, which feed the :personNr and :advisorNr binds.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadRelationPermission extends BasicCrmPermission
{

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReadRelationPermission.class);  

    private static final long serialVersionUID = 1L;

    /**
     * Both numbers are set together by the two-argument constructor and stay null on the wildcard
     * instance.
     */
    private Long m_personNr;
    private Long m_advisorNr;

    // Konstruktoren

    public ReadRelationPermission()
    {
        super("ReadRelation.*", -1);
    }

    public ReadRelationPermission(Long personNr, Long advisorNr)
    {
        // The pair is encoded with an arrow: person 5 and advisor 7 give "ReadRelation.5->7".
        super("ReadRelation." + personNr + "->" + advisorNr, -1);
        m_personNr = personNr;
        m_advisorNr = advisorNr;
    }

    public Long getPersonNr()
    {
        return m_personNr;
    }

    public Long getAdvisorNr()
    {
        return m_advisorNr;
    }
    
    @Override
    public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
      if(requiredLevel == LEVEL_OWN) {
        // Oracle's LEAST returns the smaller argument, so results of 1 and 0 yield 0. If either
        // call returns NULL, the whole value is NULL.
        return SQL.select("" +
            "SELECT  LEAST( " +
            "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid), " +
            "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :advisorNr, :userNr, :organisationUid) " +
            "              ) " +
            "FROM    DUAL", new Object[] {  this });
      }
      else if(requiredLevel == LEVEL_OWN_OE) {
        return SQL.select("" +
            "SELECT  LEAST( " +
            "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid), " +
            "              ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :advisorNr, :userNr, :organisationUid) " +
            "              ) " +
            "FROM    DUAL", new Object[] {  this });
      }
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null without querying.
      return null;
    }

}
