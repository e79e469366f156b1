/*
 * Empty serializable parameter object for the process step document migration page.
 */
package com.drasavo.crm.shared.core.report.migration;

import java.io.Serializable;

public class ProcessStepDocumentMigrationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
