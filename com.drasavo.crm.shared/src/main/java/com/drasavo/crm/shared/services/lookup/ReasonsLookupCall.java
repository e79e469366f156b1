/*
 * Lookup call bound to IReasonsLookupService, carrying one optional text filter.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ReasonsLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setFilter is called; the value is kept as passed.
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
    return IReasonsLookupService.class;
  }
}
