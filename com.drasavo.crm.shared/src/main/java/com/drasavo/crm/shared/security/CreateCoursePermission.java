package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Create a Create_Course Object
 * based on a PPO: CreateCourse Object
 * Rules for this permissions are specific for a Person
 * <ul>
 *  <li>level 1: Create not allowed for: CreateCourse Object
 *  <li>level 2: PPO: CreateCourse Object read permission
 *  <li>level 3: PPO: CreateCourse Object update permission
 *  <li>level 4: PPO: CreateCourse Object delete permission
 *  <li>level 5: Create allowed for: CreateCourse Object
 *  <li>level 10: Create Own -> PPO: CreateCourse Object personal
 *  <li>level 20: Create OE -> PPO: CreateCourse Object
 * </ul>
 */
public class CreateCoursePermission extends BasicCrmPermission {

  /**
   * Logger is kept per class and is not read in the code shown here.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCoursePermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  /**
   * The wildcard name "CreateCourse.*" stands for the permission across all persons; personNr
   * stays null.
   */
  public CreateCoursePermission() {
    super("CreateCourse.*", -1);
  }

  /**
   * The name embeds the person, e.g. personNr 42 gives "CreateCourse.42"; a null personNr gives
   * "CreateCourse.null".
   */
  public CreateCoursePermission(Long personNr) {
    super("CreateCourse." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    // Only levels 10 and 20 are resolved per person in the database; :personNr is bound from this
    // permission.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }

    // Any other level yields no row data, so it is left to the base permission.
    return null;
  }
}
