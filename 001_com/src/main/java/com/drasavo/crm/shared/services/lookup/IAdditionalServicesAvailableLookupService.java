package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

/**
 * Adds a text search to the service that lists the additional services available.
 */
public interface IAdditionalServicesAvailableLookupService extends ILookupService {

  @Override
  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;

  /**
   * Matches rows by the text held in the call.
   */
  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;
}
