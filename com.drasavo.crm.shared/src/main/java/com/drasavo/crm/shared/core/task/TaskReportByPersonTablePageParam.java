/*
 * Serializable parameter of the per-person task report page; it carries no values.
 */
package com.drasavo.crm.shared.core.task;

import java.io.Serializable;

public class TaskReportByPersonTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
