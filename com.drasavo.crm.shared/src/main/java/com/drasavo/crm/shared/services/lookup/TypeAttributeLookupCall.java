/*
 * Builds a lookup request for the service registered under ITypeAttributeLookupService. It uses
 * only the standard LookupCall inputs and adds no fields.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TypeAttributeLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(TypeAttributeLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITypeAttributeLookupService.class;
  }

}
