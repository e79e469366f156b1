/*
 * Serves post-fetch requests by looking up a TableDataPostFetchSession stored in the current
 * server session's data and delegating to its load method.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.TableDataPostFetchSession;
import com.drasavo.crm.shared.core.common.qb.IPostFetchHandlerService;
import com.drasavo.crm.shared.core.common.qb.PostFetchRequest;
import com.drasavo.crm.shared.core.common.qb.PostFetchResponse;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class PostFetchHandlerService extends AbstractService implements IPostFetchHandlerService {

  @Override
  public Collection<PostFetchResponse> load(Collection<PostFetchRequest> data) throws ProcessingException {
    TableDataPostFetchSession session = (TableDataPostFetchSession) AbstractCoreServerSession.get().getData("IPostFetchHandlerService.data");
    // When no session is stored under that key there is no post-fetch state, so an empty list is
    // returned instead of failing.
    if (session == null) {
      return Collections.emptyList();
    }
    return session.load(data);
  }
}
