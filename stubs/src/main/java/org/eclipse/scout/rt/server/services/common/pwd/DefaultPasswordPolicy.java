// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.pwd.DefaultPasswordPolicy (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.pwd;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;

/**
 * A new password has at least 8 characters, letters and digits, does not contain the user name and was not used
 * before (history index 0 or more means it was).
 */
public class DefaultPasswordPolicy {
  public static final int MIN_LENGTH = 8;

  public void check(String userId, String newPassword, String userName, int historyIndex) throws ProcessingException {
    if (newPassword == null || newPassword.length() < MIN_LENGTH) {
      throw new VetoException("The password must have at least " + MIN_LENGTH + " characters.");
    }
    boolean letter = false;
    boolean digit = false;
    for (char c : newPassword.toCharArray()) {
      letter |= Character.isLetter(c);
      digit |= Character.isDigit(c);
    }
    if (!letter || !digit) {
      throw new VetoException("The password must contain letters and digits.");
    }
    if (userName != null && userName.length() > 0 && newPassword.toLowerCase().contains(userName.toLowerCase())) {
      throw new VetoException("The password must not contain the user name.");
    }
    if (historyIndex >= 0) {
      throw new VetoException("The password was used before.");
    }
  }
}
