/*
 * Checks read access to one project product. The id is stored in a field and in the name, and
 * execCheckLevelData passes that id itself, with the required level, to ORS_UTIL.PROJECT_PRIV on
 * DUAL. The permission is the bind base, so :projectProductId resolves through
 * getProjectProductId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadProjectProductPermission extends BasicCrmPermission{

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadProjectProductPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_projectProductId;

  public ReadProjectProductPermission(){
    super("ReadProjectProduct.*", -1);
  }

  /**
   * A null id yields the name ReadProjectProduct.null and a null :projectProductId bind.
   */
  public ReadProjectProductPermission( Long projectProductId){
    super("ReadProjectProduct."+projectProductId, -1);
    m_projectProductId = projectProductId;
  }

  public Long getProjectProductId(){
    return m_projectProductId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException{
    // The two branches differ only in the level constant.
    if(requiredLevel==LEVEL_OWN){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectProductId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else if(requiredLevel==LEVEL_OWN_OE){
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectProductId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }else {
      // Other levels run no query and return null.
      return null;
    }
  }

}
