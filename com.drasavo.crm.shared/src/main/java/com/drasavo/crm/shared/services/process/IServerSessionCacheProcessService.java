/*
 * Declares a cache of Object values keyed by String, with init and reload, plus containsKey,
 * addValue, getValue and removeValue.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IServerSessionCacheProcessService extends IService {

  void init() throws ProcessingException;

  void reload() throws ProcessingException;

  boolean containsKey(String serverSessionCacheKey) throws ProcessingException;

  /**
   * Values are typed Object, so callers of getValue must cast them back to the stored type. A cast
   * to the wrong type throws ClassCastException.
   */
  void addValue(String serverSessionCacheKey, Object value) throws ProcessingException;

  Object getValue(String serverSessionCacheKey) throws ProcessingException;

  public void removeValue(String serverSessionCacheKey) throws ProcessingException;

}
