/*
 * Common parameter base for the channel analysis pages; it has no fields and only provides
 * serializability.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import java.io.Serializable;

public class AbstractCampaignChannelAnalysisTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
