/*
 * Query parameters for the case analysis, inheriting every field unchanged.
 */
package com.drasavo.crm.shared.core.marketing.action;

public class ActionCaseAnalysisTablePageParam extends AbstractActionChannelAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
