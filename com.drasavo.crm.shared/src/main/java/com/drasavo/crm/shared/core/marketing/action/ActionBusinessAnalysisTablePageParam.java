/*
 * Query parameters for the business analysis, adding nothing to the base.
 */
package com.drasavo.crm.shared.core.marketing.action;

public class ActionBusinessAnalysisTablePageParam extends AbstractActionChannelAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
