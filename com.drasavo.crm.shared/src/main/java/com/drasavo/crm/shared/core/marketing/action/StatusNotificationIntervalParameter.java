package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: interval of the status notifications while an action is executed.
 */
public class StatusNotificationIntervalParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;

  /**
   * Identifier under which the interval value is stored and read.
   */
  public static final String ID = "status_notification_interval";

  @Override
  protected String getConfiguredDescription() {
    return "Interval of the status notifications while an action is executed";
  }
}
