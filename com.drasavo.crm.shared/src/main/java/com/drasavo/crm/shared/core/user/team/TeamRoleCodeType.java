/*
 * A code type for team roles with the constant ID and one holder class for the team leader role
 * uid.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamRoleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 109485L;

  /**
   * A holder for a single uid constant, created with TeamRoleCodeType.class; the private
   * constructor prevents instances.
   */
  public static final class TeamLeader {
    public static final Uid UID = Uid.create(327453176L, TeamRoleCodeType.class);

    private TeamLeader() {
    }
  }
}
