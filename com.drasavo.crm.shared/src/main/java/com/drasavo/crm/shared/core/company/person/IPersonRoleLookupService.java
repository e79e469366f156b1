/*
 * Lookup service for person roles; PersonRoleLookupCall names it as its configured service.
 */
package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPersonRoleLookupService extends ILookupService {
}
