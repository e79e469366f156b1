package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Attribute Date Offset Rule codes (maintained in the code table).
 */
public class AttributeDateOffsetRuleCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Id of this code type; its codes come from the code table.
   */
  public static final long ID = 107848L;

  @Override
  public String getConfiguredText() {
    return "Attribute Date Offset Rule";
  }
}
