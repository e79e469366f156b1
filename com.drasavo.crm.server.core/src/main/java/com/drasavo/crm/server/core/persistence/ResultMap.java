/*
 * Deprecated subclass of CoreResults that only passes the scrollable results on to its
 * constructor.
 */
package com.drasavo.crm.server.core.persistence;

import org.hibernate.ScrollableResults;

@Deprecated
public class ResultMap extends CoreResults {

  public ResultMap(ScrollableResults realScrollableResults) {
    super(realScrollableResults);
  }

}
