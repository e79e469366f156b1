/*
 * Names the business linking code type; unlike the sibling code types it declares no code
 * constants, so none of its codes has a constant here.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Linking codes (maintained in the code table).
 */
public class BusinessLinkingCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108087L;

  @Override
  public String getConfiguredText() {
    return "Business Linking";
  }
}
