package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the import lookup (implemented by ImportLookupService).
 */
public interface IImportLookupService extends ILookupService {
}
