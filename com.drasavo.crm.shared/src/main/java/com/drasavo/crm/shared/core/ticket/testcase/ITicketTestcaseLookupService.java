/*
 * Lookup service marker for testcases; it adds no methods to the base lookup contract.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITicketTestcaseLookupService extends ILookupService {
}
