/*
 * Lookup call with no criteria of its own; getConfiguredService routes it to the
 * IClassificationLookupService implementation.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ClassificationLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IClassificationLookupService.class;
  }
}
