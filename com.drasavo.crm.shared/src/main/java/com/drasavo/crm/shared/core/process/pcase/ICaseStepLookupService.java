/*
 * Marker lookup service for case steps that adds no members to ILookupService.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICaseStepLookupService extends ILookupService {
}
