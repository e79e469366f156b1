package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

import java.util.List;

/**
 * Lookup call resolved by IEdoksDocumentOptionLookupService; it carries document options as a list
 * of string arrays.
 */
public class EdoksDocumentOptionLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(EdoksDocumentOptionLookupCall.class);

  private static final long serialVersionUID = 1L;

  private List<String[]> documentOptions;

  /**
   * The annotation is on the getter only; the list is stored by reference and is not copied.
   */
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
