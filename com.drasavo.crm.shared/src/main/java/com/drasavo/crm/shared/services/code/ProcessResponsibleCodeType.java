/*
 * Defines a fixed Long code type (id 71401) with five child codes: Team, User, TeamLeader,
 * PrimaryAccountManager and Typist. Each child carries a constant id from 71402 to 71406 and a
 * label from Texts. Unlike the SQL-backed siblings, it extends AbstractCodeType directly and
 * declares its codes as inner classes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ProcessResponsibleCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProcessResponsibleCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71401;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    // The label key is EscalationLocation, not a key named after the class.
    return Texts.get("EscalationLocation");
  }

  @Override
  public String getConfiguredIconId() {
    // The same "gear" icon id is used by several other code types here.
    return "gear";
  }

  @Order(10)
  public class Team extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * Lookups of a code in this type go by id, so each id must differ from its siblings.
     */
    public static final long ID = 71402;

    @Override
    public String getConfiguredText() {
      return Texts.get("Team");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class User extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71403;

    @Override
    public String getConfiguredText() {
      return Texts.get("User");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class TeamLeader extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71404;

    @Override
    public String getConfiguredText() {
      return Texts.get("TeamLeader");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class PrimaryAccountManager extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71405;

    @Override
    public String getConfiguredText() {
      // This text key carries a Code suffix, unlike the keys of the other children.
      return Texts.get("PrimaryAccountManagerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(50)
  public class Typist extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71406;

    @Override
    public String getConfiguredText() {
      return Texts.get("Typist");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

}
