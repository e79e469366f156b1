/*
 * Lookup call for file extensions that names IFileExtensionLookupService as the service resolving
 * it and adds no other configuration.
 */
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class FileExtensionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IFileExtensionLookupService.class;
  }
}
