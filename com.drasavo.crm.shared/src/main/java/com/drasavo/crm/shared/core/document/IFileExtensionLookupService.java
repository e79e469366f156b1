/*
 * Marker lookup service for file extensions that adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IFileExtensionLookupService extends ILookupService {
}
