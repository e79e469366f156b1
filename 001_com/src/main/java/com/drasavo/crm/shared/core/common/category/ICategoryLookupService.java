package com.drasavo.crm.shared.core.common.category;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the category lookup (implemented by CategoryLookupService).
 */
public interface ICategoryLookupService extends ILookupService {}
