/*
 * Answers a batch of lookup calls in one server round and returns one row array per call, in the
 * original call order. Calls implementing IBatchKeyLookupCall are wrapped in BatchKeyLookupBean
 * objects, grouped by their configured service class, and resolved afterwards through one
 * processBatchKeyLookup call per service. All other calls are resolved one at a time through a
 * BatchLookupResultCache. Both paths write into the same result array by call index.
 */
package com.drasavo.crm.server.core.common.lookup;

import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.common.lookup.IBatchKeyLookupCall;
import com.drasavo.crm.shared.core.common.lookup.IBatchKeyLookupService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.lookup.BatchLookupService;
import org.eclipse.scout.rt.shared.services.lookup.BatchLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.BatchLookupResultCache;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class CoreBatchLookupService extends BatchLookupService {

  /**
   * allows to process LookupCalls implementing {@link IBatchKeyLookupCall}
   */
  @Override
  public LookupRow[][] getBatchDataByKey(BatchLookupCall batch) throws ProcessingException {
    LookupCall[] calls = batch.getCallBatch();
    // Slot i of the result belongs to calls[i]. Slots of batch-key calls stay null until the
    // second pass fills them.
    LookupRow[][] resultArray = new LookupRow[calls.length][];

    Map<Class<? extends IBatchKeyLookupService>, List<BatchKeyLookupBean>> batchKeyLookupBeansByService = new HashMap<Class<? extends IBatchKeyLookupService>, List<BatchKeyLookupBean>>();

    BatchLookupResultCache cache = new BatchLookupResultCache();
    // load all low level data by key and encode in resultArray. if the lookup
    // call implements IBatchKeyLookupCall the
    // calls are evaluated later in another pass
    for (int i = 0; i < calls.length; i++) {
      LookupCall call = calls[i];

      if (call instanceof IBatchKeyLookupCall) {
        // The bean keeps index i so that its rows can be written back to the matching slot after
        // the service has processed it.
        BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call, i);

        Class<? extends IBatchKeyLookupService> serviceClass = ((IBatchKeyLookupCall) call).getConfiguredService();
        List<BatchKeyLookupBean> lookupBeans = batchKeyLookupBeansByService.get(serviceClass);
        if (lookupBeans == null) {
          lookupBeans = new ArrayList<BatchKeyLookupBean>();
          batchKeyLookupBeansByService.put(serviceClass, lookupBeans);
        }
        lookupBeans.add(batchKeyLookupBean);
      }
      else {
        // run dedicated
        resultArray[i] = cache.getDataByKey(call);
      }
    }

    // now process all batch key lookups
    if (batchKeyLookupBeansByService.isEmpty()) {
      // When no call implemented IBatchKeyLookupCall, the first loop has already filled every
      // slot.
      return resultArray;
    }

    for (Map.Entry<Class<? extends IBatchKeyLookupService>, List<BatchKeyLookupBean>> entry : batchKeyLookupBeansByService.entrySet()) {
      IBatchKeyLookupService keyBatchLookupService = SERVICES.getService(entry.getKey());
      List<BatchKeyLookupBean> serviceBeans = entry.getValue();
      // The service gets a read-only view of its beans and fills them in place. The loop below
      // then reads the results back from the same bean objects.
      keyBatchLookupService.processBatchKeyLookup(Collections.unmodifiableList(serviceBeans));
      for (BatchKeyLookupBean keyLookup : serviceBeans) {
        resultArray[keyLookup.getBatchIndex()] = keyLookup.createLookupRowArray();
      }
    }

    return resultArray;
  }

}
