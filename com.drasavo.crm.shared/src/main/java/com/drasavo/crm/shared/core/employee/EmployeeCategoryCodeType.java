/*
 * SQL-backed code type with fixed id 87056, whose codes are ICoreCode and whose display text is
 * Employee Category.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Employee Category codes (maintained in the code table).
 */
public class EmployeeCategoryCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 87056L;

  @Override
  public String getConfiguredText() {
    return "Employee Category";
  }
}
