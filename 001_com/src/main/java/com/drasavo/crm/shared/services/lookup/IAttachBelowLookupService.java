package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the attach-below lookup service.
 */
public interface IAttachBelowLookupService extends ILookupService {
}
