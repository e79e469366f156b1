package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the exchange date lookup (implemented by ExchangeDateLookupService).
 */
public interface IExchangeDateLookupService extends ILookupService {}
