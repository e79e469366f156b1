/*
 * Parameter type with no fields; unlike the analysis page params, it extends no base param class.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import java.io.Serializable;

public class CampaignChooseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
