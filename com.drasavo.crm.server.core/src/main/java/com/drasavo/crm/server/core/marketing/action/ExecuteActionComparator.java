/*
 * Sorts raw Object[] result rows by loading each pair into two reusable data views and delegating
 * to a comparator that works on those views.
 */
package com.drasavo.crm.server.core.marketing.action;

import java.util.Comparator;

class ExecuteActionComparator implements Comparator<Object[]> {
  final ExecuteActionBaseService.CoreActionExecutor coreActionExecutor;
  private final ExecuteActionBaseService.DataView o1View;
  private final ExecuteActionBaseService.DataView o2View;
  private final Comparator sortingComparator;

  ExecuteActionComparator(ExecuteActionBaseService.CoreActionExecutor executor, ExecuteActionBaseService.DataView o1View, ExecuteActionBaseService.DataView o2View, Comparator sortingComparator) {
    this.coreActionExecutor = executor;
    this.o1View = o1View;
    this.o2View = o2View;
    this.sortingComparator = sortingComparator;
  }

  @Override
  public int compare(Object[] o1, Object[] o2) {
    // Both views are rebound on every call, so after compare returns they hold the last pair
    // compared.
    o1View.setRow(o1);
    o2View.setRow(o2);
    return sortingComparator.compare(o1View, o2View);
  }

}
