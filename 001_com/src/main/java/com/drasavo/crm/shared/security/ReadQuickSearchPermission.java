package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission to read one quick search, named "ReadQuickSearch.<id>" or the wildcard.
 */
public class ReadQuickSearchPermission extends BasicCrmPermission{

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadQuickSearchPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_quickSearchId;

  public ReadQuickSearchPermission(){
    super("ReadQuickSearch.*", -1);
  }

  public ReadQuickSearchPermission( Long quickSearchId){
    super("ReadQuickSearch."+quickSearchId, -1);
    m_quickSearchId = quickSearchId;
  }

  public Long getQuickSearchId(){
    return m_quickSearchId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    if(requiredLevel==10){
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :quickSearchId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==20){
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :quickSearchId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      return null;
    }
  }

}
