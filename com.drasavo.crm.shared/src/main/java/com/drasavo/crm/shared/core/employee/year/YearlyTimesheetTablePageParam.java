/*
 * Serializable parameter class that declares no fields of its own.
 */
package com.drasavo.crm.shared.core.employee.year;

import java.io.Serializable;

public class YearlyTimesheetTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
