/*
 * Checks read access to one quick search. The id is kept in a field and in the name.
 * execCheckLevelData passes that id directly, with the required level, to ORS_UTIL.COMPANY_PRIV in
 * a one-row query on DUAL. The permission is its own bind base, so :quickSearchId is read through
 * getQuickSearchId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadQuickSearchPermission extends BasicCrmPermission{

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadQuickSearchPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_quickSearchId;

  public ReadQuickSearchPermission(){
    super("ReadQuickSearch.*", -1);
  }

  /**
   * A null id gives the name ReadQuickSearch.null and binds null as :quickSearchId.
   */
  public ReadQuickSearchPermission( Long quickSearchId){
    super("ReadQuickSearch."+quickSearchId, -1);
    m_quickSearchId = quickSearchId;
  }

  public Long getQuickSearchId(){
    return m_quickSearchId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    // Both branches are the same query except for the level constant.
    if(requiredLevel==LEVEL_OWN){
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :quickSearchId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==LEVEL_OWN_OE){
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :quickSearchId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      // Any other level runs no query and returns null.
      return null;
    }
  }

}
