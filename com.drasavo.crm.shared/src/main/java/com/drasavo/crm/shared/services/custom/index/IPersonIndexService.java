/*
 * Declares two index operations on persons, a full rebuild and an update, both reporting failures
 * as ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.index;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonIndexService extends IService {
  public void rebuildIndex() throws ProcessingException;

  public void updateIndex() throws ProcessingException;


}
