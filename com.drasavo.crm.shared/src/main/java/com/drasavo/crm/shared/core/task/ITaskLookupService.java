/*
 * Lookup service contract for tasks; it adds no methods to ILookupService.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITaskLookupService extends ILookupService {
}
