// Stand-in for the framework interface org.eclipse.scout.commons.exception.IProcessingStatus (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.exception;

import java.io.Serializable;

/**
 * Status carried by a {@link ProcessingException}: title, message, severity and error code.
 */
public interface IProcessingStatus extends Serializable {
  int INFO = 1;
  int WARNING = 2;
  int ERROR = 4;
  int FATAL = 8;

  String getTitle();

  String getMessage();

  int getSeverity();

  int getCode();

  Throwable getException();

  boolean isOK();
}
