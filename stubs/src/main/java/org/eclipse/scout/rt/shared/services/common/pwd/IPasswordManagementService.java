/*
 * Stand-in for the framework's password management service contract, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.pwd;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPasswordManagementService extends IService {

  void resetPassword(String userId, String newPassword) throws ProcessingException;
}
