package com.drasavo.crm.server.core.common.lookup;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * implements the batch key lookup logic
 * 
 */
public abstract class AbstractBatchKeyLookupHandler<T> {

  /**
   * Fallback batch size, used when the dialect reports no positive IN-expression limit.
   */
  private static final int DEFAULT_BATCH_SIZE = 1000;

  /**
   * Keys collect their beans in a set, so the same bean added twice for a key is kept once.
   */
  private final Map<T, Set<BatchKeyLookupBean>> m_batchKeyLookupBeansByKey;

  public AbstractBatchKeyLookupHandler() {
    m_batchKeyLookupBeansByKey = new HashMap<T, Set<BatchKeyLookupBean>>();
  }

  /**
   * Null keys or beans are silently ignored and never reach a batch.
   */
  public void add(T key, BatchKeyLookupBean lookup) {
    if (key == null || lookup == null) {
      return;
    }

    Set<BatchKeyLookupBean> set = m_batchKeyLookupBeansByKey.get(key);
    if (set == null) {
      set = new HashSet<BatchKeyLookupBean>();
      m_batchKeyLookupBeansByKey.put(key, set);
    }
    set.add(lookup);
  }

  /**
   * process all added batch key lookups and set the evaluated lookup row for each key in the {@link BatchKeyLookupBean}
   * 
   * @throws ProcessingException
   */
  public void process() throws ProcessingException {
    if (m_batchKeyLookupBeansByKey.isEmpty()) {
      return;
    }

    // Each batch holds at most getBatchSize() keys, e.g. 2500 keys with a limit of 1000 give three
    // batches of 1000, 1000 and 500.
    List<Map<T, Set<BatchKeyLookupBean>>> list = splitBatches(m_batchKeyLookupBeansByKey, getBatchSize());
    for (Map<T, Set<BatchKeyLookupBean>> entry : list) {
      processBatch(entry);
    }
  }

  /**
   * Processes a batch job. For a key, several lookup beans can be involved.
   * 
   * @param batch
   * @throws ProcessingException
   */
  protected void processBatch(Map<T, Set<BatchKeyLookupBean>> batch) throws ProcessingException {
    Set<T> keys = batch.keySet();
    List<LookupRow> lookupRows;
    try {
      lookupRows = loadBatchDataByKeys(keys);
    }
    catch (Exception e) {
      // Any failure of the subclass loader is wrapped so callers only see ProcessingException.
      throw new ProcessingException("Exception while loding batch lookup rows for keys", e);
    }

    // A null result leaves every bean in this batch without a lookup row.
    if (lookupRows == null) {
      return;
    }

    for (LookupRow lookupRow : lookupRows) {
      // Rows whose key was not requested in this batch are skipped; keys without a returned row
      // keep their beans untouched.
      Set<BatchKeyLookupBean> keyLookups = batch.get(lookupRow.getKey());
      if (keyLookups == null) {
        continue;
      }
      for (BatchKeyLookupBean keyLookup : keyLookups) {
        // Every bean registered for the key receives the same row instance.
        keyLookup.setLookupRow(lookupRow);
      }
    }
    return;
  }

  /**
   * provides the lookup recordes for the given keys
   * 
   * @param keys
   * @throws Exception
   */
  protected abstract List<LookupRow> loadBatchDataByKeys(Set<T> keys) throws Exception;

  /**
   * splits the given Map into several sub maps not larger than the given batch size
   * 
   * @param map
   * @param size
   */
  protected List<Map<T, Set<BatchKeyLookupBean>>> splitBatches(Map<T, Set<BatchKeyLookupBean>> map, int size) {
    // A non-positive size disables splitting, and a small map is returned as is rather than
    // copied.
    if (size <= 0 || map.size() <= size) {
      return Collections.singletonList(map);
    }

    // Capacity estimate, e.g. 2500 entries and size 1000 give 3 slots.
    List<Map<T, Set<BatchKeyLookupBean>>> result = new ArrayList<Map<T, Set<BatchKeyLookupBean>>>(map.size() / size + 1);

    Iterator<Map.Entry<T, Set<BatchKeyLookupBean>>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      // A sub map is created only while entries remain, so no empty batch is ever added.
      Map<T, Set<BatchKeyLookupBean>> subMap = new HashMap<T, Set<BatchKeyLookupBean>>();
      result.add(subMap);

      for (int i = 0; i < size && it.hasNext(); i++) {
        Map.Entry<T, Set<BatchKeyLookupBean>> next = it.next();
        subMap.put(next.getKey(), next.getValue());
      }
    }

    return result;
  }

  /**
   * Preferred batch size if applicable
   */
  protected int getBatchSize() {
    // Batch size follows the database dialect so the generated IN list stays within its limit.
    int inExpressionCountLimit = JPA.currentSql92Session().getSql92SessionFactory().getSessionFactoryImplementor().getDialect().getInExpressionCountLimit();
    if (inExpressionCountLimit <= 0) {
      return DEFAULT_BATCH_SIZE;
    }
    return inExpressionCountLimit;
  }
}
