/*
 * Lookup call answered by IEdoksArchiverIndexLookupService that carries two independent
 * parameters: a single index string and a list of archiver index entries, each a String array.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class EdoksArchiverIndexLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(EdoksArchiverIndexLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setIndex is called; the setter's parameter shares this field's name, so the this.
   * qualifier is what makes the assignment reach the field.
   */
  private String m_index;

  /**
   * Stored by reference; neither the caller's list nor its arrays are copied.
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
    return IEdoksArchiverIndexLookupService.class;
  }

  public String getIndex() {
    return m_index;
  }

  public void setIndex(String m_index) {
    this.m_index = m_index;
  }

}
