/*
 * Lookup service type that adds no methods to ILookupService.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPersonTitleProposalLookupService extends ILookupService {
}
