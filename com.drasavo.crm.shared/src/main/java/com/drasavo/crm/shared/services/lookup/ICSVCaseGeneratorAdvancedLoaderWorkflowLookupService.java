/*
 * Service contract for advanced-loader CSV case generator workflow lookups, adding no methods.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICSVCaseGeneratorAdvancedLoaderWorkflowLookupService extends ILookupService {
}
