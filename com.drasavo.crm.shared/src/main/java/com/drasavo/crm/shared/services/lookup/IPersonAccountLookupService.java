package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person account lookup service.
 */
public interface IPersonAccountLookupService extends ILookupService {
}
