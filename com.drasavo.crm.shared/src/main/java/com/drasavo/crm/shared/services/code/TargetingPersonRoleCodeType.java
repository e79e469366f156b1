/*
 * Defines three person roles as nested codes of a Long-keyed code type with id 395124, labelled
 * TargetingPersonRole and shown with the link icon. Each code has a fixed id and a Texts key equal
 * to its class name. Order runs 10 to 30 while the ids run downward.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//dropdown table for Targeting person Role
public class TargetingPersonRoleCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingPersonRoleCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395124l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingPersonRole");
  }

  @Override
  public String getConfiguredIconId() {
    return "link";
  }

  @Order(10d)
  public class EmployeeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * EmployeeCode is first by Order 10 yet holds the highest id, 395131.
     */
    public static final long ID = 395131l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("EmployeeCode");
    }

  }

  @Order(20d)
  public class BeeinflusserCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * BeeinflusserCode sits in the middle both by Order 20 and by id 395130.
     */
    public static final long ID = 395130l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("BeeinflusserCode");
    }
  }

  @Order(30d)
  public class DecisionMakerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * DecisionMakerCode is last by Order 30 but has the lowest id, 395129, so lists follow Order,
     * not id.
     */
    public static final long ID = 395129L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DecisionMakerCode");
    }
  }
}
