/*
 * Service contract for bonus program category issuing lookups, with only inherited methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IBonusProgramCategoryIssuingLookupService extends ILookupService {
}
