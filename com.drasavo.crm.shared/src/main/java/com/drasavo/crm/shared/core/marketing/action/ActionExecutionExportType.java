package com.drasavo.crm.shared.core.marketing.action;

/**
 * How the documents of an action run are exported.
 */
public enum ActionExecutionExportType {
  /**
   * NONE means the documents of a run are not exported at all.
   */
  NONE,
      WORD,
      EXCEL
    }
