// Stand-in for the framework class org.eclipse.scout.commons.exception.VetoException (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.exception;

/**
 * A {@link ProcessingException} that rejects a user's request (a rule says no), as opposed to a failure.
 */
public class VetoException extends ProcessingException {
  private static final long serialVersionUID = 1L;

  public VetoException() {
    super();
  }

  public VetoException(String message) {
    super(message);
  }

  public VetoException(String message, Throwable cause) {
    super(message, cause);
  }

  public VetoException(String title, String message) {
    super(title, message);
  }

  public VetoException(String message, Throwable cause, int errorCode) {
    super(message, cause, errorCode);
  }

  public VetoException(String message, int errorCode, int severity) {
    super(message, errorCode, severity);
  }

  public VetoException(String title, String message, int errorCode, int severity) {
    super(title, message, errorCode, severity);
  }

  public VetoException(IProcessingStatus status) {
    super(status);
  }
}
