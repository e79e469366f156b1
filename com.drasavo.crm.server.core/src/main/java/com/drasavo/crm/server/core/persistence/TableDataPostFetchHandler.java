package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.server.core.common.qb.PostFetchLoader;
import com.drasavo.crm.server.core.common.qb.PostFetchLoaderCache;
import com.drasavo.crm.shared.core.common.qb.PostFetchRequest;
import com.drasavo.crm.shared.core.common.qb.PostFetchResponse;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Combines one or more {@link PostFetchLoader}s with a single query id.<br>
 * An origin query may have one or more post fetch columns. Each column has its
 * own post fetch loader. Through this class, all loaders share the same query
 * id.
 */
public class TableDataPostFetchHandler {

  private final Map<String, PostFetchLoader> m_loaderMap;

  /**
   * @param loaderMap
   *          Maps from column id to the loader responsible for that column.
   */
  public TableDataPostFetchHandler(Map<String, PostFetchLoader> loaderMap) {
    // The map is kept as passed, not copied, so later changes to it by the caller show up in
    // loadBatch.
    m_loaderMap = loaderMap;
  }

  /**
   * Loads all post fetch columns with one loader each.<br>
   * See {@link PostFetchLoader#loadBatch(String, List, List, PostFetchLoaderCache)} for details.
   * 
   * @param reqList
   *          {@link PostFetchRequest}s to convert to {@link PostFetchResponse}s.
   * @param resList
   *          The corresponding {@link PostFetchResponse}s which will be
   *          modified by this call.
   * @param cache
   *          Cache passed on to every loader.
   */
  public void loadBatch(List<PostFetchRequest> reqList, List<PostFetchResponse> resList, PostFetchLoaderCache cache) throws ProcessingException {
    // Every loader gets the same request and response lists and the same cache, so each one writes
    // only its own column into the shared responses.
    for (Entry<String, PostFetchLoader> e : m_loaderMap.entrySet()) {
      String columnId = e.getKey();
      PostFetchLoader loader = e.getValue();
      loader.loadBatch(columnId, reqList, resList, cache);
    }
  }

}
