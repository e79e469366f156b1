/*
 * Code type built on AbstractSqlCodeType, with id 110307 and the fixed text Cti Service; its codes
 * come from the SQL base, not from nested classes.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Cti Service codes (maintained in the code table).
 */
public class CtiServiceCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 110307L;

  @Override
  public String getConfiguredText() {
    return "Cti Service";
  }
}
