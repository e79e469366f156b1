/*
 * Serializable page parameter for the project activity report that holds no values.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.io.Serializable;

public class ProjectActivityReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
