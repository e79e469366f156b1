/*
 * Adds no methods to ILookupService and only gives lookups a distinct service type.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPersonInBusinessLookupService extends ILookupService {
}
