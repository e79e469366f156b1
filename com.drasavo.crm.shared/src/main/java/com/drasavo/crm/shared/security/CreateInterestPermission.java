/*
 * Models the right to create an interest for a person. The no-arg constructor names it
 * "CreateInterest.*" and the other constructor "CreateInterest.<personNr>", and both pass -1 as
 * the second superclass argument. Checks for LEVEL_OWN and LEVEL_OWN_OE query ORS_UTIL.PERSON_PRIV
 * with this object as bind source, so the statement reads personNr from getPersonNr. Other levels
 * yield null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateInterestPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateInterestPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public CreateInterestPermission() {
    super("CreateInterest.*", -1);
  }

  public CreateInterestPermission(Long personNr) {
    super("CreateInterest." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
