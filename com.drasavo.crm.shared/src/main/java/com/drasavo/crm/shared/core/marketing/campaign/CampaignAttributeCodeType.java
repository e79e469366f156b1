package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

/**
 * Campaign Attribute codes (attributes, maintained in the code table).
 */
public class CampaignAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The id of this code type. Keep it unique among code types and do not change it.
   */
  public static final long ID = 108784L;

  @Override
  public String getConfiguredText() {
    return "Campaign Attribute";
  }
}
