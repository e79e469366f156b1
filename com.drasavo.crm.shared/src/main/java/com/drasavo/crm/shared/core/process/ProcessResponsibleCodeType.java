/*
 * Code type with ID 71401 that lists five kinds of responsible: team, advisor, user, creator of
 * the case and editor. Each nested code keeps a public static UID built once from its own ID and
 * this code type class. Its getId returns that constant, so callers can compare an id with, for
 * example, ProcessResponsibleCodeType.Team.UID.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class ProcessResponsibleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 71401L;

  public static class Team extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71402L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * Advisor's ID 71405 is higher than User's 71403 although Advisor is declared earlier; the IDs
   * do not follow declaration order, so nothing may rely on them doing so.
   */
  public static class Advisor extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71405L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class User extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71403L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class CreatorOfTheCase extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1021172205L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class Editor extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 887060109L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
