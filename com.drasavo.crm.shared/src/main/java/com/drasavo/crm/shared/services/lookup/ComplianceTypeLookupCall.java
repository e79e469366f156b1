/*
 * Lookup call answered by IComplianceTypeLookupService that carries a list of archiver index
 * entries, each a String array, for the service to use.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class ComplianceTypeLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ComplianceTypeLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until set; the list is stored by reference, so later changes to it by the caller show
   * through the getter.
   */
  private List<String[]> archiverIndexes;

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
