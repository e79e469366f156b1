package com.drasavo.crm.shared.services.administrative.logging;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

import java.util.List;

/**
 * Lookup call served by ILoggingAdministrationService.
 */
public class LoggingLevelLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(LoggingLevelLookupCall.class);
  private static final long serialVersionUID = 1L;

  private List<String[]> indexValues;

  /**
   * Exposed as a bean property so the index values travel with the call.
   */
  @BsiCaseBeanProperty
  public List<String[]> getIndexValues() {
    return this.indexValues;
  }

  public void setIndexValues(List<String[]> indexValues) {
    this.indexValues = indexValues;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ILoggingAdministrationService.class;
  }

}
