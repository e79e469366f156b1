package com.drasavo.crm.shared.services.custom.compliance;

import java.io.Serializable;

/**
 * A comment of a compliance report.
 */
public class ComplianceComment implements Serializable {

  /**
   * Fixed version id; the class declares no fields of its own.
   */
  private static final long serialVersionUID = 1L;
}
