/*
 * Serializable parameter type for the SLA report page; it carries no values.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public class SlaReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
