package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * The codes users define for their listbox and smartfield attributes (below root codes).
 */
public class AttributeUserDefinedCodesCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed ID of this code type. The codes users define are not declared here as constants.
   */
  public static final long ID = 103294L;

  @Override
  public String getConfiguredText() {
    return "Attribute User Defined Codes";
  }
}
