package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the in charge of2 lookup service.
 */
public interface IInChargeOf2LookupService extends ILookupService {
}
