package com.drasavo.crm.shared.core.common.qb;

import java.util.Collection;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service of the post fetch handler (implemented by PostFetchHandlerService).
 */
public interface IPostFetchHandlerService extends IService {
  /**
   * Responses pair with requests by query id and row id.
   */
  Collection<PostFetchResponse> load(Collection<PostFetchRequest> data) throws ProcessingException;
}
