/*
 * Lookup service with two queries, by key and by text. Each takes a LookupCall and returns an
 * array of LookupRow, and failures surface as ProcessingException.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPersonForUserLookupService extends ILookupService {
  LookupRow[] getDataByKey(LookupCall lookupCall) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall lookupCall) throws ProcessingException;
}
