package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Marker for the insurance minimum payment fulfilled lookup service.
 */
public interface IInsuranceMinimumPaymentFulfilledLookupService extends ILookupService {
}
