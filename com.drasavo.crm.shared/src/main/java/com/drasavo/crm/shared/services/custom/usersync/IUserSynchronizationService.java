/*
 * Scout service contract holding LDAP connection settings, role and team DNs and an environment as
 * String properties, plus a synchronize call that may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.usersync;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserSynchronizationService extends IService {

  String getLdapUser();

  void setLdapUser(String ldapUser);

  String getLdapPass();

  void setLdapPass(String ldapPass);

  String getLdapConnectionString();

  void setLdapConnectionString(String ldapConnectionString);

  String getRoleDNs();

  void setRoleDNs(String roleDNs);

  String getTeamDNs();

  void setTeamDNs(String teamDNs);

  String getEnvironment();

  void setEnvironment(String environment);

  /**
   * This is the only method here that declares ProcessingException; the property accessors declare
   * none.
   */
  void synchronize() throws ProcessingException;

}
