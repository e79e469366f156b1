package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the global text lookup (implemented by GlobalTextLookupService).
 */
public interface IGlobalTextLookupService extends ILookupService {}
