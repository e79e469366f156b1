package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the portfolio not used lookup service.
 */
public interface IPortfolioNotUsedLookupService extends ILookupService {
}
