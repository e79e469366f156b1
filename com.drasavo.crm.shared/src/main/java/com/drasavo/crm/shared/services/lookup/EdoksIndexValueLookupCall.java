/*
 * Lookup call answered by IEdoksIndexValueLookupService, holding a list of index values in which
 * each entry is a String array.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class EdoksIndexValueLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(EdoksIndexValueLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until set; the list passed to setIndexValues is kept by reference, so changes the caller
   * makes afterwards are seen by the getter and the service.
   */
  private List<String[]> indexValues;

  @BsiCaseBeanProperty
  public List<String[]> getIndexValues() {
    return indexValues;
  }

  public void setIndexValues(List<String[]> indexValues) {
    this.indexValues = indexValues;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEdoksIndexValueLookupService.class;
  }

}
