/*
 * Service contract for CSV case generator workflow lookups with only inherited methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICSVCaseGeneratorWorkflowLookupService extends ILookupService {
}
