/*
 * Stand-in for the framework's exception telling a client that its version does not fit the server's, written from
 * the project's callers.
 */
package org.eclipse.scout.rt.shared.servicetunnel;

import org.eclipse.scout.commons.exception.ProcessingException;

public class VersionMismatchException extends ProcessingException {
  private static final long serialVersionUID = 1L;

  public VersionMismatchException(String oldVersion, String newVersion) {
    super("Version mismatch: client " + oldVersion + ", server " + newVersion);
  }
}
