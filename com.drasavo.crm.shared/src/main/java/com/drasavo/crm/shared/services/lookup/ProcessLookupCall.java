/*
 * Lookup call bound to IProcessLookupService that carries a single optional text filter as its
 * query parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProcessLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Stored exactly as passed to setFilter, null and empty text included.
   */
  private String m_filter;

  @BsiCaseBeanProperty
  public String getFilter() {
    return m_filter;
  }

  @BsiCaseBeanProperty
  public void setFilter(String filter) {
    m_filter = filter;
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProcessLookupService.class;
  }
}
