/*
 * Stand-in for the framework's per-batch result cache, written from the project's callers: key lookups with equal
 * calls (same class and same field values) within one batch are asked only once.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

public class BatchLookupResultCache {

  private final Map<List<Object>, LookupRow[]> m_cache = new HashMap<List<Object>, LookupRow[]>();

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null) {
      return null;
    }
    List<Object> cacheKey = callState(call);
    LookupRow[] rows = m_cache.get(cacheKey);
    if (rows == null) {
      rows = call.getDataByKey();
      m_cache.put(cacheKey, rows);
    }
    return rows;
  }

  private static List<Object> callState(LookupCall call) {
    List<Object> state = new ArrayList<Object>();
    state.add(call.getClass());
    for (Class<?> c = call.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers())) {
          continue;
        }
        try {
          f.setAccessible(true);
          Object v = f.get(call);
          state.add(v instanceof Object[] ? Arrays.asList((Object[]) v) : v);
        }
        catch (Exception e) {
          state.add(call);
        }
      }
    }
    return state;
  }
}
