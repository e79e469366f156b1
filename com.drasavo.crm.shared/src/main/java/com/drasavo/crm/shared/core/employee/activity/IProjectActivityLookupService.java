/*
 * Marker interface that extends the Scout ILookupService and adds no methods.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IProjectActivityLookupService extends ILookupService {

}
