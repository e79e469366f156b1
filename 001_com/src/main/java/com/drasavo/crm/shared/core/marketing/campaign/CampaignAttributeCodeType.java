package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Campaign Attribute codes (maintained in the code table).
 */
public class CampaignAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108784L;

  @Override
  public String getConfiguredText() {
    return "Campaign Attribute";
  }
}
