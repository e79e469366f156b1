package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.server.core.common.qb.PostFetchLoaderCache;
import com.drasavo.crm.shared.core.common.qb.PostFetchRequest;
import com.drasavo.crm.shared.core.common.qb.PostFetchResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.LRUCache;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Holds the post fetch handlers of one session keyed by query id, so later post fetch requests can
 * be resolved against the query that produced the rows.
 */
public class TableDataPostFetchSession {

  private final LRUCache<String, TableDataPostFetchHandler> m_lru;

  /**
   * @param cacheSize
   *          LRU cache size.
   * @param cacheTimeout
   *          Timeout of LRU cache.
   */
  public TableDataPostFetchSession(int cacheSize, long cacheTimeout) {
    m_lru = new LRUCache<String, TableDataPostFetchHandler>(cacheSize, cacheTimeout);
  }

  /**
   * Stores a {@link TableDataPostFetchHandler} object in this session's LRU
   * cache.
   * 
   * @param queryId
   *          The query id.
   * @param handler
   *          Handler to cache.
   */
  public void putHandler(String queryId, TableDataPostFetchHandler handler) {
    m_lru.put(queryId, handler);
  }

  /**
   * Groups {@link PostFetchRequest}s by query id and delegates loading to
   * {@link TableDataPostFetchHandler} objects found in this session's LRU
   * cache.
   * 
   * @param requests
   *          Data to resolve.
   */
  public Collection<PostFetchResponse> load(Collection<PostFetchRequest> requests) throws ProcessingException {
    // Collect requests by query id in order to group loading by query id in next step.
    HashMap<String, List<PostFetchRequest>> queryToRequestsMap = new HashMap<String, List<PostFetchRequest>>();
    for (PostFetchRequest req : requests) {
      String queryId = req.getQueryId();
      List<PostFetchRequest> list = queryToRequestsMap.get(queryId);
      if (list == null) {
        list = new ArrayList<PostFetchRequest>();
        queryToRequestsMap.put(queryId, list);
      }
      list.add(req);
    }
    // Process requests by query id.
    ArrayList<PostFetchResponse> results = new ArrayList<PostFetchResponse>(requests.size());
    for (Entry<String, List<PostFetchRequest>> e : queryToRequestsMap.entrySet()) {
      List<PostFetchRequest> reqList = e.getValue();
      // Responses are prefilled one per request in the same order, so index i of resList always
      // belongs to index i of reqList.
      List<PostFetchResponse> resList = createEmptyResponseList(reqList);
      loadBatchByQueryId(e.getKey(), reqList, resList);
      results.addAll(resList);
    }
    return results;
  }

  protected void loadBatchByQueryId(String queryId, List<PostFetchRequest> reqList, List<PostFetchResponse> resList) throws ProcessingException {
    // The handler may have been evicted by the LRU size limit or timeout, or never stored for this
    // query id.
    TableDataPostFetchHandler handler = m_lru.get(queryId);
    if (handler == null) {
      // An unknown or expired query still gets a response for each request, with every requested
      // cell set to null, instead of failing.
      fillResponsesWithNullValues(reqList, resList);
      return;
    }
    // A fresh loader cache per query id keeps cached lookups from leaking between different
    // queries within one call.
    handler.loadBatch(reqList, resList, new PostFetchLoaderCache());
  }

  protected List<PostFetchResponse> createEmptyResponseList(List<PostFetchRequest> reqList) {
    ArrayList<PostFetchResponse> resList = new ArrayList<PostFetchResponse>(reqList.size());
    for (PostFetchRequest req : reqList) {
      resList.add(new PostFetchResponse(req.getQueryId(), req.getRowId()));
    }
    return resList;
  }

  protected void fillResponsesWithNullValues(List<PostFetchRequest> reqList, List<PostFetchResponse> resList) {
    // Relies on resList having the same size and order as reqList, as built by
    // createEmptyResponseList.
    for (int i = 0, n = reqList.size(); i < n; i++) {
      PostFetchRequest req = reqList.get(i);
      PostFetchResponse res = resList.get(i);
      Map<String, Object> cellData = res.getCellData();
      for (String key : req.getCellData().keySet()) {
        cellData.put(key, null);
      }
    }
  }

}
