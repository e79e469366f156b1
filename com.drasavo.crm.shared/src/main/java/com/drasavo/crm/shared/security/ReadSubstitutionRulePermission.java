/*
 * Represents the right to read substitution rules for one person number, or for all through
 * "ReadSubstitutionRule.*". execCheckLevelData answers LEVEL_OWN and LEVEL_OWN_OE by selecting
 * ORS_UTIL.USER_PRIV from DUAL. Unlike the person-based permissions, it calls USER_PRIV rather
 * than PERSON_PRIV, with the stored number as the second argument.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadSubstitutionRulePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadSubstitutionRulePermission.class);
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Set only by the one-argument constructor and null on the wildcard instance. Read through
   * getPersonNr() for the :personNr bind.
   */
  private Long m_personNr;
  
  // Konstruktoren

  public ReadSubstitutionRulePermission() {
    super("ReadSubstitutionRule.*", -1);
  }

  public ReadSubstitutionRulePermission(Long personNr) {
    // For example, person 42 yields the name "ReadSubstitutionRule.42".
    super("ReadSubstitutionRule." + personNr, -1);
    m_personNr = personNr;
  }
  
  public Long getPersonNr() {
    return m_personNr;
  }
  
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    
    // Each branch embeds its own level constant in the statement text, so the two queries differ
    // only in that argument.
    if(requiredLevel == LEVEL_OWN) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) " +
          "FROM    DUAL", new Object[] {  this });
    }
    else if(requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) " +
          "FROM    DUAL", new Object[] {  this });
    }
    // Other levels return null without a query.
    return null;
  }
  
}
