/*
 * Role code type, id 81726 with icon gear, built on AbstractSqlCodeType and declaring three nested
 * codes with ids 108, 109 and 110. The nested codes are ordered by @Order, and only the first gets
 * a Texts label; that first code is switched off.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class RoleCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RoleCodeType.class);

  private static final long serialVersionUID = 1L;

  @Order(10.0)
  public class TicketManagementCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 108L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("TicketManagement");
    }

    /**
     * Together with getConfiguredEnabled below, this returns false, so TicketManagementCode, id
     * 108, is declared both inactive and disabled.
     */
    @Override
    public boolean getConfiguredActive() {
      return false;
    }

    @Override
    public boolean getConfiguredEnabled() {
      return false;
    }

  }

  /**
   * Neither this class nor NewAccountSupervisor overrides getConfiguredText, so their text is
   * whatever AbstractCode defaults to.
   */
  @Order(20.0)
  public class NewAccountAgent extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 109L;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(30.0)
  public class NewAccountSupervisor extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 110L;

    @Override
    public Long getId() {
      return ID;
    }

  }

  /**
   * Type id 81726; the nested ids 108 to 110 are separate values that each code's own getId reads.
   */
  public static final long ID = 81726L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Role");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
