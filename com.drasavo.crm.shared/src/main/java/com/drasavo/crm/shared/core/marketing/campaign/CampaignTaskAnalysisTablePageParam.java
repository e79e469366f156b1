/*
 * Parameter for the task analysis table; it adds nothing to the inherited channel analysis
 * parameters.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

public class CampaignTaskAnalysisTablePageParam extends AbstractCampaignChannelAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
