/*
 * Permission covering an old and a new person number, or named UpdateMergePerson.* with both null,
 * whose level data combines two ORS_UTIL.PERSON_PRIV results. The getters carry an extra s in
 * their names, and the query's binds use those spelled names.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMergePersonPermission extends BasicCrmPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMergePersonPermission.class);
  private static final long serialVersionUID = 1L;
  
  private Long m_oldPersonNr;
  private Long m_newPersonNr;

  public UpdateMergePersonPermission() {
    super("UpdateMergePerson.*", -1);
  }
  
  /**
   * Both numbers form the name, so 5L and 12L give UpdateMergePerson.5->12. Either number may be
   * null and then appears as null in the name.
   */
  public UpdateMergePersonPermission(Long oldPersonNr, Long newPersonNr) {
    super("UpdateMergePerson." + oldPersonNr + "->" + newPersonNr, -1);
    m_oldPersonNr = oldPersonNr;
    m_newPersonNr = newPersonNr;
  }
  
  /**
   * Supplies the :oldPersonsNr bind, so renaming this getter would leave that bind without a
   * source.
   */
  public Long getOldPersonsNr() {
    return m_oldPersonNr;
  }
  
  /**
   * Supplies the :newPersonsNr bind, which is named after the getter rather than the m_newPersonNr
   * field.
   */
  public Long getNewPersonsNr() {
    return m_newPersonNr;
  }
  
  /**
   * LEAST keeps the lower of the two PERSON_PRIV results, so the weaker right over either person
   * decides. For example, results 20 and 10 give 10. The binds :oldPersonsNr and :newPersonsNr are
   * resolved against this object. Only levels 10 and 20 query; other levels return null.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    // If either PERSON_PRIV result is NULL, Oracle's LEAST yields NULL for the pair.
    if(level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  LEAST(   "
          + "            ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldPersonsNr, :userNr, :organisationUid),   "
          + "            ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newPersonsNr, :userNr, :organisationUid)   "
          + "            ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if(level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  LEAST(   "
          + "            ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldPersonsNr, :userNr, :organisationUid),   "
          + "            ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newPersonsNr, :userNr, :organisationUid)   "
          + "            ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
