package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the person account card role lookup service.
 */
public interface IPersonAccountCardRoleLookupService extends ILookupService {
}
