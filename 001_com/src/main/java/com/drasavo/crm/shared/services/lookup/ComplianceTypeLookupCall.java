package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

import java.util.List;

/**
 * Lookup call resolved by IComplianceTypeLookupService; it carries a list of archiver index string
 * arrays.
 */
public class ComplianceTypeLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ComplianceTypeLookupCall.class);

  private static final long serialVersionUID = 1L;

  private List<String[]> archiverIndexes;

  /**
   * Only the getter carries the case bean annotation; the setter has none.
   */
  @BsiCaseBeanProperty
  public List<String[]> getArchiverIndexes() {
    return archiverIndexes;
  }

  public void setArchiverIndexes(List<String[]> archiverIndexes) {
    this.archiverIndexes = archiverIndexes;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IComplianceTypeLookupService.class;
  }

}
