/*
 * Registers a SQL-backed code type with id 71082, labelled TaskType and shown with the gear icon.
 * It also declares one nested code with a fixed id.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TaskTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TaskTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71082l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TaskType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * The SetUpEXpense code has id 71090 but no getConfiguredText override, so unlike the other
   * codes here it declares no Texts label of its own.
   */
  @Order(10d)
  public class SetUpEXpense extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71090l;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
