/*
 * Lookup call whose queries are served by ILoggingAdministrationService, and which additionally
 * carries a list of string arrays as an extra property with getter and setter.
 */
package com.drasavo.crm.shared.services.administrative.logging;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class LoggingLevelLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(LoggingLevelLookupCall.class);
  private static final long serialVersionUID = 1L;

  /**
   * Null until setIndexValues is called; the list is stored as given.
   */
  private List<String[]> indexValues;

  @BsiCaseBeanProperty
  public List<String[]> getIndexValues() {
    return this.indexValues;
  }

  public void setIndexValues(List<String[]> indexValues) {
    this.indexValues = indexValues;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Binds this call to the logging administration service, which extends ILookupService and so
    // can answer lookups.
    return ILoggingAdministrationService.class;
  }

}
