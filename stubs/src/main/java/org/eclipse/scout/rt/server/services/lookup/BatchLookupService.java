// Stand-in for the framework class org.eclipse.scout.rt.server.services.lookup.BatchLookupService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.BatchLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.BatchLookupResultCache;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

/**
 * Runs the lookup calls of a batch by key, one result row array per call, equal calls answered once.
 */
public class BatchLookupService extends AbstractService {

  public LookupRow[][] getBatchDataByKey(BatchLookupCall batch) throws ProcessingException {
    LookupCall[] calls = batch.getCallBatch();
    LookupRow[][] result = new LookupRow[calls.length][];
    BatchLookupResultCache cache = new BatchLookupResultCache();
    for (int i = 0; i < calls.length; i++) {
      result[i] = cache.getDataByKey(calls[i]);
    }
    return result;
  }
}
