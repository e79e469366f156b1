package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;

/**
 * Marker for the advanced loader CSV case generator workflows.
 */
public interface ICSVCaseGeneratorAdvancedLoaderWorkflowLookupService extends ILookupService {
}
