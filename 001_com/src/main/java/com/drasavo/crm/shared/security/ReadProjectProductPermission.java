package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission to read one project product, named "ReadProjectProduct.<id>" or the wildcard.
 */
public class ReadProjectProductPermission extends BasicCrmPermission{

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadProjectProductPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_projectProductId;

  public ReadProjectProductPermission(){
    super("ReadProjectProduct.*", -1);
  }

  public ReadProjectProductPermission( Long projectProductId){
    super("ReadProjectProduct."+projectProductId, -1);
    m_projectProductId = projectProductId;
  }

  public Long getProjectProductId(){
    return m_projectProductId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    if(requiredLevel==10){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectProductId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==20){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectProductId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      return null;
    }
  }

}
