/*
 * Scout lookup service for service lines; it declares nothing beyond ILookupService.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IServiceLineLookupService extends ILookupService {
}
