// Stand-in for the framework class org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.util.List;

import org.hibernate.transform.ResultTransformer;

/**
 * Keeps every row as Object[], also rows of one column.
 */
public class ObjectArrayResultTransformer implements ResultTransformer {
  private static final long serialVersionUID = 1L;

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    return tuple;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List transformList(List list) {
    return list;
  }
}
