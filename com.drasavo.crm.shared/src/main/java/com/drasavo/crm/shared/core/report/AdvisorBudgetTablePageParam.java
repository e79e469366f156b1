/*
 * Parameters for the advisor budget table page; it adds no fields to the budget base.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

public class AdvisorBudgetTablePageParam extends AbstractBudgetTablePageParam {
  private static final long serialVersionUID = 1L;
}
