/*
 * Compares two process version rows by the natural order of their version values, so sorting such
 * rows puts them in ascending version order.
 */
package com.drasavo.crm.server.core.process;

import java.util.Comparator;

/**
 * Orders process version rows by their version.
 */
class ProcessPageServiceProcessGroupDefinitionTablePageQueryClosure implements Comparator<ProcessPageService.P_ProcessVersionRow> {
  final ProcessPageService.ProcessGroupDefinitionTablePageQuery query;

  ProcessPageServiceProcessGroupDefinitionTablePageQueryClosure(ProcessPageService.ProcessGroupDefinitionTablePageQuery query) {
    this.query=query;
  }

  @Override
  public int compare(ProcessPageService.P_ProcessVersionRow o1, ProcessPageService.P_ProcessVersionRow o2) {
    // If either row is null, the pair counts as equal and the version getters are never called.
    if (o1 != null && o2 != null) {
      return o1.getVersion().compareTo(o2.getVersion());
    }
    return 0;
  }
}
