/*
 * Lookup service contract for testcycles; it adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITicketTestcycleLookupService extends ILookupService {
}
