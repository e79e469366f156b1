package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission to read one project, named "ReadProject.<nr>" or "ReadProject.*".
 */
public class ReadProjectPermission extends BasicCrmPermission{

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadProjectPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_projectNr;

  public ReadProjectPermission(){
    super("ReadProject.*", -1);
  }

  public ReadProjectPermission( Long projectNr){
    super("ReadProject."+projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr(){
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    if(requiredLevel==10){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==20){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      return null;
    }
  }

}
