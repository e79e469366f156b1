/*
 * Declares five campaign status codes as Long constants, each with its own text key, under type id
 * 100878 with text key "CampaignStatus" and icon "gear". Display sequence comes from @Order and
 * differs from id sequence: in-planning 100896, inactive 100898, planned 100895, completed 100899,
 * active 100897. Look codes up by their constants, never by position or by arithmetic on ids.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CampaignStatusCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CampaignStatusCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 100878L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CampaignStatus");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class InPlanningCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    /**
     * The five ids fill the range 100895 to 100899 but are assigned out of display order.
     */
    public static final long ID = 100896L;

    @Override
    public String getConfiguredText() {
      return Texts.get("InPlanningCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class InactiveCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 100898L;

    @Override
    public String getConfiguredText() {
      return Texts.get("InactiveCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class PlannedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 100895L;

    @Override
    public String getConfiguredText() {
      return Texts.get("PlannedCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class CompletedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 100899L;

    @Override
    public String getConfiguredText() {
      return Texts.get("CompletedCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Listed last at order 50.0, though its id 100897 sits in the middle of the range; class name
   * and text key are both "AktiveCode".
   */
  @Order(50.0)
  public class AktiveCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 100897L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AktiveCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
