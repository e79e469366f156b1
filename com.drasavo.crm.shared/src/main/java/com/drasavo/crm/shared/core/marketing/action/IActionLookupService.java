/*
 * Lookup service interface for actions with no members of its own.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IActionLookupService extends ILookupService {
}
