package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service of the domain item name lookup (implemented by DomainItemNameLookupService).
 */
public interface IDomainItemNameLookupService extends ILookupService {}
