/*
 * Lookup call answered remotely by the service registered for IExchangeDateLookupService. It adds
 * no query properties, so the service receives only the standard key, text and master values of
 * the call.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.configuration.currency.IExchangeDateLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ExchangeDateLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ExchangeDateLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IExchangeDateLookupService.class;
  }

}
