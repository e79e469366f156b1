/*
 * Lookup service interface that CityLookupCall names for its queries.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICityLookupService extends ILookupService {
}
