package com.drasavo.crm.shared.core.common.category;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the category lookup (implemented by CategoryLookupService).
 */
public interface ICategoryLookupService extends ILookupService {}
