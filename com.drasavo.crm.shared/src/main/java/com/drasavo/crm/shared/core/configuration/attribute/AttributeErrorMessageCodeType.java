/*
 * Code type for attribute error messages, registered under ID and labelled "Attribute Error
 * Message". It declares no codes of its own here, so any codes it holds come through the SQL code
 * type base.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Attribute Error Message codes (maintained in the code table).
 */
public class AttributeErrorMessageCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 116377L;

  @Override
  public String getConfiguredText() {
    return "Attribute Error Message";
  }
}
