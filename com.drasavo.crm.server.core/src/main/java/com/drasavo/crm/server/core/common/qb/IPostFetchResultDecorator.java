/*
 * Hibernate result transformer that can be switched on or off and exposes its post-fetch loaders.
 */
package com.drasavo.crm.server.core.common.qb;

import org.hibernate.transform.ResultTransformer;

public interface IPostFetchResultDecorator extends ResultTransformer {

  PostFetchLoaderSet getLoaderSet();

  boolean isEnabled();

  void setEnabled(boolean b);
}
