/*
 * Lookup service contract that spells out its four row queries: by key, by text, by all and by
 * rec. Each query takes the LookupCall that carries the search input and returns an array of
 * LookupRow, or throws ProcessingException when the lookup fails.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public interface IWebServiceLookupService extends ILookupService {

  @Override
  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByRec(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

}
