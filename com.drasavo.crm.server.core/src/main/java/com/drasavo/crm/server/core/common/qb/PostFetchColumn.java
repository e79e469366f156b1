/*
 * Select element that is never aggregated and also carries a follow-up query, plus a flag telling
 * whether that query's result is kept as one value or as rows. The bind token names the parameter
 * that receives each reference key.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.SelectElement;

public class PostFetchColumn extends SelectElement {

  /**
   * colon + postFetchKey + underscore
   */
  public static final String POST_FETCH_BIND_TOKEN = ":postFetchKey_";

  private final String m_postFetchQuery;
  private final boolean m_scalarValue;

  public PostFetchColumn(CharSequence expression, CharSequence alias, String postFetchQuery, boolean scalarValue) {
    super(expression, alias, AggregationType.NOT_AGGREGATED);
    m_postFetchQuery = postFetchQuery;
    m_scalarValue = scalarValue;
  }

  public String getPostFetchQuery() {
    return m_postFetchQuery;
  }

  public boolean isScalarValue() {
    return m_scalarValue;
  }

}
