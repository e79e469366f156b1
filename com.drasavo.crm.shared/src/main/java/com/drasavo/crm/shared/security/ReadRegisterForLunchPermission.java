/*
 * Represents the right to read lunch registrations, either for one person number or for all of
 * them through the no-argument form. Its override of execCheckLevelData answers LEVEL_OWN and
 * LEVEL_OWN_OE by selecting ORS_UTIL.PERSON_PRIV for the stored person number from DUAL.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadRegisterForLunchPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadRegisterForLunchPermission.class);
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Set only by the one-argument constructor, so it stays null on the wildcard instance. Read
   * through getPersonNr() for the :personNr bind.
   */
  private Long m_personNr;
  
  // Konstruktoren

  public ReadRegisterForLunchPermission() {
    super("ReadRegisterForLunch.*", -1);
  }

  public ReadRegisterForLunchPermission(Long personNr) {
    // The number becomes part of the name: 42 gives "ReadRegisterForLunch.42", and null gives
    // "ReadRegisterForLunch.null".
    super("ReadRegisterForLunch." + personNr, -1);
    m_personNr = personNr;
  }
  
  public Long getPersonNr() {
    return m_personNr;
  }
  
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    
    if(requiredLevel == LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) " +
          "FROM    DUAL", new Object[] {  this });
    }
    else if(requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) " +
          "FROM    DUAL", new Object[] {  this });
    }
    // Any level other than the two above returns null and runs no query.
    return null;
  }
  
}
