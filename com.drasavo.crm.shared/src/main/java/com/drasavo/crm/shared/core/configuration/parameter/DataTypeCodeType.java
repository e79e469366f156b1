/*
 * Code type of the data types, with ID 71102 and the caption "Data Type";
 * ParameterDomainSupport.initialize registers it with the domain registry.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Data Type codes.
 */
public class DataTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71102L;

  @Override
  public String getConfiguredText() {
    return "Data Type";
  }
}
