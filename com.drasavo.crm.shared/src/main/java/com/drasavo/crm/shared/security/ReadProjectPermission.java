/*
 * Checks read access to one project. The project number is kept in a field and in the name.
 * execCheckLevelData passes it with the required level to ORS_UTIL.PROJECT_PRIV in a one-row query
 * on DUAL. The permission is the bind base, so :projectNr resolves through getProjectNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadProjectPermission extends BasicCrmPermission{

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadProjectPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_projectNr;

  public ReadProjectPermission(){
    super("ReadProject.*", -1);
  }

  /**
   * A null number gives the name ReadProject.null and binds null as :projectNr.
   */
  public ReadProjectPermission( Long projectNr){
    super("ReadProject."+projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr(){
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    // The branches run the same query apart from the level constant.
    if(requiredLevel==LEVEL_OWN){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==LEVEL_OWN_OE){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      // Other levels return null without a query.
      return null;
    }
  }

}
