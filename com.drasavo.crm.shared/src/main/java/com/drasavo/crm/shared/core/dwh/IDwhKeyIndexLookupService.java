/*
 * Declares a lookup service for dwh key indexes, adding no methods.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IDwhKeyIndexLookupService extends ILookupService {
}
