/*
 * Serializable parameter for ITargetPlanCodeProcessService.load; carries no fields.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class TargetPlanCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
