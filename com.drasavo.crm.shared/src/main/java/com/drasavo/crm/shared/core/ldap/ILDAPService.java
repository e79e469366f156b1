/*
 * LDAP access: getData yields a string matrix for a group DN, a search filter and the requested
 * attributes; runJob starts a job.
 */
package com.drasavo.crm.shared.core.ldap;

import javax.naming.NamingException;
import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILDAPService {
  String[][] getData(String groupDN, String searchFilter, String... returnAttributes) throws NamingException;

  void runJob() throws ProcessingException;
}
