// Stand-in for SpnegoProvider of the SPNEGO HTTP filter library (package net.sourceforge.spnego),
// which no registry serves under this package: only the member the project calls.
package net.sourceforge.spnego;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public final class SpnegoProvider {

  private SpnegoProvider() {
  }

  /**
   * A JAAS callback handler that answers the name and password prompts of a login module.
   */
  public static CallbackHandler getUsernamePasswordHandler(final String username, final String password) {
    return new CallbackHandler() {
      @Override
      public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
        for (Callback callback : callbacks) {
          if (callback instanceof NameCallback) {
            ((NameCallback) callback).setName(username);
          }
          else if (callback instanceof PasswordCallback) {
            ((PasswordCallback) callback).setPassword(password == null ? null : password.toCharArray());
          }
          else {
            throw new UnsupportedCallbackException(callback);
          }
        }
      }
    };
  }
}
