/*
 * Lookup call answered by IEdoksDocumentOptionLookupService, holding a list of document options in
 * which each entry is a String array.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.List;

public class EdoksDocumentOptionLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(EdoksDocumentOptionLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until set; the list passed to setDocumentOptions is kept by reference, so changes the
   * caller makes afterwards are seen by the getter and the service.
   */
  private List<String[]> documentOptions;

  @BsiCaseBeanProperty
  public List<String[]> getDocumentOptions() {
    return documentOptions;
  }

  public void setDocumentOptions(List<String[]> documentOptions) {
    this.documentOptions = documentOptions;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEdoksDocumentOptionLookupService.class;
  }

}
