// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.pwd.AbstractPasswordManagementService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.pwd;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.pwd.IPasswordManagementService;
import org.eclipse.scout.service.AbstractService;

/**
 * Changing or resetting a password: the old one is checked (change only), the new one must pass the policy, then
 * the subclass stores it.
 */
public abstract class AbstractPasswordManagementService extends AbstractService implements IPasswordManagementService {
  private DefaultPasswordPolicy m_passwordPolicy = new DefaultPasswordPolicy();

  public DefaultPasswordPolicy getPasswordPolicy() {
    return m_passwordPolicy;
  }

  public void setPasswordPolicy(DefaultPasswordPolicy passwordPolicy) {
    m_passwordPolicy = passwordPolicy;
  }

  public void changePassword(String userId, String oldPassword, String newPassword) throws ProcessingException {
    checkAccess(userId, oldPassword);
    resetPassword(userId, newPassword);
  }

  @Override
  public void resetPassword(String userId, String newPassword) throws ProcessingException {
    m_passwordPolicy.check(userId, newPassword, getUsernameFor(userId), getHistoryIndexFor(userId, newPassword));
    resetPasswordInternal(userId, newPassword);
  }

  public abstract Date getPasswordExpirationDate(String userId) throws ProcessingException;

  /**
   * Throws unless password is the current password of the user.
   */
  protected abstract void checkAccess(String userId, String password) throws ProcessingException;

  protected abstract void resetPasswordInternal(String userId, String newPassword) throws ProcessingException;

  protected abstract String getUsernameFor(String userId) throws ProcessingException;

  /**
   * @return the position of password in the user's password history, -1 if it is not there
   */
  protected abstract int getHistoryIndexFor(String userId, String password) throws ProcessingException;
}
