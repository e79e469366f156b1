package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

import java.util.List;

/**
 * Lookup call resolved by IEdoksIndexValueLookupService; it carries index values as a list of
 * string arrays.
 */
public class EdoksIndexValueLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(EdoksIndexValueLookupCall.class);

  private static final long serialVersionUID = 1L;

  private List<String[]> indexValues;

  /**
   * The annotation is on the getter only; the list is stored by reference and is not copied.
   */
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
