/*
 * Read access to a pair of from and to dates that bound a search.
 */
package com.drasavo.crm.shared.core.report;

import java.util.Date;
public interface IBudgetSearchObjectFacade {
  Date getDateFrom();

  Date getDateTo();
}
