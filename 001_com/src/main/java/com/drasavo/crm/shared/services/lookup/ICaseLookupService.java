package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the case lookup service.
 */
public interface ICaseLookupService extends ILookupService{
}
