/*
 * Service interface for portfolio lookups; it adds nothing to ILookupService.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPortfolioLookupService extends ILookupService {

}
