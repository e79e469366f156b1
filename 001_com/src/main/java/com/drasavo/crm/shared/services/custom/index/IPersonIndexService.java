package com.drasavo.crm.shared.services.custom.index;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Builds the person index in full or updates it.
 */
public interface IPersonIndexService extends IService {
  public void rebuildIndex() throws ProcessingException;

  public void updateIndex() throws ProcessingException;


}
