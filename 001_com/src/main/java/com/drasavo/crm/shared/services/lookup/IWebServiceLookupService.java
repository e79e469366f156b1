package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;
import com.drasavo.scout.shared.services.lookup.LookupRow;

/**
 * Redeclares the four lookup entry points so implementations must provide each one; every one may
 * throw ProcessingException.
 */
public interface IWebServiceLookupService extends ILookupService {

  @Override
  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;

  /**
   * Resolves rows for the key carried by the call.
   */
  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByRec(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

}
