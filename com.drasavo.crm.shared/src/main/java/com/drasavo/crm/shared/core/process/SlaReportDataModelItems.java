/*
 * Holds the SLA report's data-model entity classes; SlaCaseEntity adds nothing beyond a serial
 * version.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public class SlaReportDataModelItems {
  public static class SlaCaseEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }
}
