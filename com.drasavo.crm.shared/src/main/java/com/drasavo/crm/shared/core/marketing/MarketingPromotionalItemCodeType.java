/*
 * Code type built on AbstractSqlCodeType over ICoreCode, identified by the ID constant.
 */
package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Marketing Promotional Item codes (maintained in the code table).
 */
public class MarketingPromotionalItemCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 315143L;

  @Override
  public String getConfiguredText() {
    // Returns a fixed literal rather than a text key.
    return "Marketing Promotional Item";
  }
}
