/*
 * Service contract for available additional-service lookups. It redeclares getDataByAll and adds
 * getDataByText, and both take the lookup call and return rows as an array.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public interface IAdditionalServicesAvailableLookupService extends ILookupService {

  @Override
  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;

  /**
   * Declared here without an override marker, so implementations must provide it for this
   * interface.
   */
  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;
}
