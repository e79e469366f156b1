/*
 * Code type for the employee salary kind, identified by ID, with holder classes for the hourly and
 * monthly codes. Each holder only exposes a Uid built from its number and this class, and its
 * private constructor keeps it from being instantiated.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmployeeSalaryCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 455834L;

  public static final class HourlyCode {
    public static final Uid UID = Uid.create(964017245L, EmployeeSalaryCodeType.class);

    private HourlyCode() {
    }
  }

  public static final class MonthlyCode {
    public static final Uid UID = Uid.create(276529916L, EmployeeSalaryCodeType.class);

    private MonthlyCode() {
    }
  }
}
