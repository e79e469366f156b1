package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Action Attribute codes (maintained in the code table).
 */
public class ActionAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108757L;

  @Override
  public String getConfiguredText() {
    return "Action Attribute";
  }
}
