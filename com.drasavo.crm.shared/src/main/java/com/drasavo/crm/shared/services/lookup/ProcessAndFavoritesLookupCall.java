/*
 * Lookup call whose one parameter is a text filter; the service named by getConfiguredService
 * receives this object and reads the filter from it.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProcessAndFavoritesLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setFilter runs; the value is kept exactly as passed, with no trimming or checks.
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
    return IProcessAndFavoritesLookupService.class;
  }
}
