/*
 * Declares a cache of VisecaClient objects with init and reload, and three lookups: by client id
 * String, by person number and by company number. Three String key constants are declared
 * alongside, one for each lookup.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;

public interface IServerSessionCacheVisecaClientsProcessService extends IService {

  void init() throws ProcessingException;

  void reload() throws ProcessingException;

  VisecaClient getVisecaClientByClientId(String clientId) throws ProcessingException;

  VisecaClient getVisecaClientByPersonNr(Long personNr) throws ProcessingException;

  VisecaClient getVisecaClientByCompanyNr(Long companyNr) throws ProcessingException;

  /**
   * The three key constants are implicitly public static final in an interface, and their values
   * are three distinct Strings, one per lookup. Code that reads the cached maps must use the
   * matching constant.
   */
  public static final String SESSION_VISECA_CLIENTS_BY_CLIENT_ID_KEY = "SESSION_KEY_VISECA_CLIENTS_BY_CLIENT_ID";

  public static final String SESSION_VISECA_CLIENTS_BY_PERSON_NR_KEY = "SESSION_VISECA_CLIENTS_BY_PERSON_NR";

  public static final String SESSION_VISECA_CLIENTS_BY_COMPANY_NR_KEY = "SESSION_VISECA_CLIENTS_BY_COMPANY_NR";
}
