/*
 * Server-side LDAP service that adds a job-run entry point for inserting or updating users from
 * LDAP.
 */
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.ldap.ILDAPService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILDAPServerService extends ILDAPService {

  void insertOrUpdateUserFromLDAP(IJobRunDesc jobRunDesc) throws ProcessingException;
}
