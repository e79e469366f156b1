/*
 * Serializable parameter of getEmployeeTableData that carries no fields.
 */
package com.drasavo.crm.shared.core.employee;

import java.io.Serializable;

public class EmployeeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
