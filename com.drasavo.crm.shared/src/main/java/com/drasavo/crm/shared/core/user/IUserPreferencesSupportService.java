/*
 * Service that loads, stores and clears preferences as Properties for the current user. Through
 * the Internal methods and remove, it does the same for a given UserKey.
 */
package com.drasavo.crm.shared.core.user;

import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Properties;
import org.eclipse.scout.service.IService;

public interface IUserPreferencesSupportService extends IService {

  /**
   * Takes ifModifiedSince as a String, and store and storeInternal return a String as well.
   */
  Properties load(String ifModifiedSince) throws ProcessingException;

  String store(Properties props) throws ProcessingException;

  void clear() throws ProcessingException;

  Properties loadInternal(UserKey userKey, String ifModifiedSince) throws ProcessingException;

  String storeInternal(UserKey userKey, Properties props) throws ProcessingException;

  void remove(UserKey userKey, Set<String> clientPreferenceKeySet) throws ProcessingException;
}
