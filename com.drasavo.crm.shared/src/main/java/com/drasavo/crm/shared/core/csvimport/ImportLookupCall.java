/*
 * Lookup call whose rows come from IImportLookupService, the service class Scout resolves when the
 * call runs.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ImportLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IImportLookupService.class;
  }
}
