package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the exchange date lookup (implemented by ExchangeDateLookupService).
 */
public interface IExchangeDateLookupService extends ILookupService {}
