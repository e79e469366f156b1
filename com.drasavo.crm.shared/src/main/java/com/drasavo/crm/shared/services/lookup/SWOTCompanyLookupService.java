/*
 * An ILookupService subtype that adds no methods of its own, so it only marks a service type.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface SWOTCompanyLookupService extends ILookupService {
}
