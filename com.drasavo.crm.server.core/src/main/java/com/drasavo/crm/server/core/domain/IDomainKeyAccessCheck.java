package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public interface IDomainKeyAccessCheck<KEY> {

  /**
   * @param key
   *          instance of the domain key
   * @return true if the key is accessible for the given access type
   */
  boolean check(KEY key, RowLevelAccessType type) throws ProcessingException;

}
