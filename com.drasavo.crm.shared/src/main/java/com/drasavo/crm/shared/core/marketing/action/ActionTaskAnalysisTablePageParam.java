/*
 * Search parameter for the task analysis table page, with nothing beyond its channel analysis
 * base.
 */
package com.drasavo.crm.shared.core.marketing.action;

public class ActionTaskAnalysisTablePageParam extends AbstractActionChannelAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
