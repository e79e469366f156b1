/*
 * Serializable parameter for the code table page; carries no fields.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class TargetPlanCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
