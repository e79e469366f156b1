package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the global text lookup (implemented by GlobalTextLookupService).
 */
public interface IGlobalTextLookupService extends ILookupService {}
