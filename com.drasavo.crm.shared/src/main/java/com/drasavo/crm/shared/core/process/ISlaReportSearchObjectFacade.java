/*
 * Exposes the display group of an SLA report search as a boxed Long.
 */
package com.drasavo.crm.shared.core.process;

public interface ISlaReportSearchObjectFacade {
  Long getDisplayGroup();
}
