package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

import java.util.List;

/**
 * Lookup call resolved by IEdoksArchiverIndexLookupService; it carries one index name and a list
 * of archiver index string arrays.
 */
public class EdoksArchiverIndexLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(EdoksArchiverIndexLookupCall.class);

  private static final long serialVersionUID = 1L;

  private String m_index;

  private List<String[]> archiverIndexes;

  /**
   * Only the getter carries the case bean annotation; the index property has none.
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
    return IEdoksArchiverIndexLookupService.class;
  }

  public String getIndex() {
    return m_index;
  }

  public void setIndex(String m_index) {
    this.m_index = m_index;
  }

}
