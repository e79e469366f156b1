/*
 * Carries an ExecuteActionBaseService.CoreActionExecutor into one job run. toString gives the
 * simple class name and the executor, for example "MarketingActionJobRunArguments
 * [m_executor=null]" when no executor was given.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.scheduler.IJobRunArguments;

public class MarketingActionJobRunArguments implements IJobRunArguments {

  private final ExecuteActionBaseService.CoreActionExecutor m_executor;

  public MarketingActionJobRunArguments(ExecuteActionBaseService.CoreActionExecutor executor) {
    m_executor = executor;
  }

  public ExecuteActionBaseService.CoreActionExecutor getExecutor() {
    return m_executor;
  }

  @Override
  public String toString() {
    return new StringBuilder(getClass().getSimpleName()).append(" [m_executor=").append(m_executor).append("]").toString();
  }
}
