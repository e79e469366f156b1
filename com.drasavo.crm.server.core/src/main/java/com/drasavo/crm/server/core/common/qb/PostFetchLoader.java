/*
 * Runs one follow-up SQL query per reference key to fill a single column of table rows. The
 * constructor keeps only the binds the query names. loadBatch walks paired request and response
 * rows and calls loadValue, which answers from the cache when it can, or else binds the key, runs
 * a query compiled once per result-set index and caches the result. After the first failure the
 * loader returns null without querying.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.qb.PostFetchRequest;
import com.drasavo.crm.shared.core.common.qb.PostFetchResponse;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;

public class PostFetchLoader implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PostFetchLoader.class);

  /**
   * Group 1 is the bind name without its colon, including an optional namespace, so ':ns.id'
   * yields 'ns.id'. The lookahead stops a match from ending inside a longer name.
   */
  private static final Pattern BIND_PAT = Pattern.compile(":((([\\w_]+)\\.)?([\\w_]+))(?![\\w_])"); // :[namespace.]name

  private final int m_resultSetIndex;
  private final String m_displayText;
  private final String m_queryString;
  private final boolean m_scalarValue;
  private final int m_rowNumLimit;
  private final CoreBinds m_usedBinds;

  private boolean m_failOnError;
  /**
   * Set after the first failed load, and once it is true loadValue returns null for every key.
   */
  private boolean m_excluded;

  public PostFetchLoader(int resultSetIndex, String displayText, String queryString, boolean scalarValue, int rowNumLimit, CoreBinds allBinds) {
    m_resultSetIndex = resultSetIndex;
    m_displayText = displayText;
    m_queryString = queryString;
    m_scalarValue = scalarValue;
    m_rowNumLimit = rowNumLimit;
    // keep only the binds that are referenced in the query
    HashSet<String> usedBindNames = new HashSet<String>();
    if (m_queryString != null) {
      Matcher mat = BIND_PAT.matcher(queryString);
      while (mat.find()) {
        usedBindNames.add(mat.group(1));
      }
    }
    m_usedBinds = new CoreBinds();
    m_usedBinds.putAll(allBinds, usedBindNames);
  }

  public String getQueryString() {
    return m_queryString;
  }

  public int getResultSetIndex() {
    return m_resultSetIndex;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  protected CoreBinds getUsedBinds() {
    return m_usedBinds;
  }

  public int getRowNumLimit() {
    return m_rowNumLimit;
  }

  public boolean isScalarValue() {
    return m_scalarValue;
  }

  public boolean isFailOnError() {
    return m_failOnError;
  }

  public void setFailOnError(boolean failOnError) {
    m_failOnError = failOnError;
  }

  protected void setExcluded(boolean b) {
    m_excluded = b;
  }

  public boolean isExcluded() {
    return m_excluded;
  }

  /**
   * results will be written into designated cells
   */
  public void loadBatch(String columnId, List<PostFetchRequest> reqList, List<PostFetchResponse> resList, PostFetchLoaderCache cache) {
    // Requests and responses are paired by index, so resList must hold at least as many entries as
    // reqList, and only the cell under columnId is loaded.
    int n = reqList.size();
    for (int i = 0; i < n; i++) {
      PostFetchRequest req = reqList.get(i);
      PostFetchResponse res = resList.get(i);
      Map<String, Object> cellMap = res.getCellData();
      for (Map.Entry<String, Object> e : req.getCellData().entrySet()) {
        if (columnId.equals(e.getKey())) {
          Object value = loadValue(e.getValue(), cache);
          cellMap.put(columnId, value);
        }
      }
    }
  }

  /**
   * the query is run with a single referenceKey, e.g.
   * {@code select a.id as "key0", d.value from tableA a inner join tableD d ON d.id = :postFetchKey_ order by fk asc}
   */
  public Object loadValue(Object referenceKey, PostFetchLoaderCache cache) {
    if (isExcluded()) {
      return null;
    }
    if (m_queryString == null) {
      return null;
    }
    if (referenceKey == null) {
      return null;
    }
    try {
      // containsValueFor is checked first so that a cached null from an empty result counts as a
      // hit and is not queried again.
      if (cache.containsValueFor(getResultSetIndex(), referenceKey)) {
        return cache.getValue(getResultSetIndex(), referenceKey);
      }
      // ID
      m_usedBinds.putNamedObject(PostFetchColumn.POST_FETCH_BIND_TOKEN.substring(1), referenceKey, referenceKey.getClass());
      // JPA SQL Query
      String queryCacheKey = "HQuery_" + getResultSetIndex();
      // Stored in the cache under 'HQuery_' plus the result-set index, the query is built once per
      // index and reused for every key.
      HQuery<Object[]> query = cache.getCustomProperty(queryCacheKey);
      if (query == null) {
        query = JPA.createSQL92Query(Object[].class, m_queryString);
        int rowNumLimit = getRowNumLimit();
        // One row beyond the limit is requested, so a limit of 50 allows 51 rows, and a limit of
        // zero or less sets no maximum.
        if (rowNumLimit > 0) {
          query.setMaxResults(rowNumLimit + 1);
        }
        query.setResultTransformer(new ObjectArrayResultTransformer());
        cache.putCustomProperty(queryCacheKey, query);
      }
      // The binds, including the reference key just stored under the token name without its colon,
      // are applied to the shared query before each run.
      List<Object[]> resultSet = m_usedBinds.applyQueryParameters(query).list();
      Object value;
      // An empty result gives null, a scalar loader takes the first column of the first row, and
      // otherwise every row is returned as an array of rows.
      if (resultSet.isEmpty()) {
        value = null;
      }
      else if (isScalarValue()) {
        value = resultSet.get(0)[0];
      }
      else {
        value = resultSet.toArray(new Object[resultSet.size()][]);
      }
      cache.putValue(getResultSetIndex(), referenceKey, value);
      return value;
    }
    catch (Throwable t) {
      // Excluding first means that both the rethrow path and the logging path stop this loader
      // from running its query again.
      setExcluded(true);
      if (isFailOnError()) {
        throw new RuntimeException("PostFetch", t);
      }
      else {
        reportError("PostFetch column=" + getDisplayText() + ", referenceKey=" + referenceKey + ", query=" + m_queryString, t);
        return null;
      }
    }
  }

  protected void reportError(String message, Throwable t) {
    // is the error just an expected consequence from transaction cancellation in client or browser?
    if (QueryBuilderUtility.isCancelledTransaction()) {
      return;
    }
    // report error
    LOG.error(message, t);
  }

}
