package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Product Attribute codes (maintained in the code table).
 */
public class BusinessProductAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108972L;

  @Override
  public String getConfiguredText() {
    return "Business Product Attribute";
  }
}
