/*
 * Declares the code type of dwh units, whose codes come from the code table through the SQL code
 * type base.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Dwh Unit codes (maintained in the code table).
 */
public class DwhUnitCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 106341L;

  @Override
  public String getConfiguredText() {
    // Fixed, untranslated text shown for this code type.
    return "Dwh Unit";
  }
}
