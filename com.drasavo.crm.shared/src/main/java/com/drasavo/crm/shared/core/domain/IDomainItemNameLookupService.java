package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the domain item name lookup (implemented by DomainItemNameLookupService).
 */
public interface IDomainItemNameLookupService extends ILookupService {}
