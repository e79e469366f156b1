/*
 * Permission covering an old and a new project number, or named UpdateMergeProject.* with both
 * null. Its level data is the LEAST of two ORS_UTIL.PROJECT_PRIV results, one per project, so the
 * lower value is returned. :oldProjectNr and :newProjectNr come from the getters when this object
 * is bound.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMergeProjectPermission extends BasicCrmPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMergeProjectPermission.class);
  private static final long serialVersionUID = 1L;
  
  private Long m_oldProjectNr;
  private Long m_newProjectNr;

  public UpdateMergeProjectPermission() {
    super("UpdateMergeProject.*", -1);
  }
  
  /**
   * As an example, 30L and 31L give UpdateMergeProject.30->31.
   */
  public UpdateMergeProjectPermission(Long oldProjectNr, Long newProjectNr) {
    super("UpdateMergeProject." + oldProjectNr + "->" + newProjectNr, -1);
    m_oldProjectNr = oldProjectNr;
    m_newProjectNr = newProjectNr;
  }
  
  public Long getOldProjectNr() {
    return m_oldProjectNr;
  }
  
  public Long getNewProjectNr() {
    return m_newProjectNr;
  }
  
  /**
   * Each branch passes its own level to both PROJECT_PRIV calls. Results 1 and 3 give 1, and a
   * NULL from either call makes LEAST return NULL. Other levels return null without a query.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if(level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  LEAST(   "
          + "            ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :oldProjectNr, :userNr, :organisationUid),   "
          + "            ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :newProjectNr, :userNr, :organisationUid)   "
          + "            ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if(level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  LEAST(   "
          + "            ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :oldProjectNr, :userNr, :organisationUid),   "
          + "            ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :newProjectNr, :userNr, :organisationUid)   "
          + "            ) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
