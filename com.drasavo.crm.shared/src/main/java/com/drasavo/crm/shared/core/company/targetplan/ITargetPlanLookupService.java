/*
 * Lookup service contract for target plans; declares no members of its own.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITargetPlanLookupService extends ILookupService {
}
