/*
 * Fixed code type, id 88328 with icon gear, that tells apart two kinds of rule: contact and task.
 * Its nested codes are listed by @Order, contact at 10 before task at 20, and take their labels
 * from Texts.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class RuleTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RuleTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  @Order(10.0)
  public class ContactCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 88330L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ContactCode");
    }

  }

  @Order(20.0)
  public class TaskCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 88329L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("TaskCode");
    }

  }

  public static final long ID = 88328L;

  /**
   * The long is boxed on return; 88328 is outside the range Java guarantees to cache, so compare
   * results with equals, not ==.
   */
  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("RuleType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
