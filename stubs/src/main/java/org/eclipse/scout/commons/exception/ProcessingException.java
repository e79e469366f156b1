// Stand-in for the framework class org.eclipse.scout.commons.exception.ProcessingException (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.exception;

/**
 * Checked exception of the services; carries an {@link IProcessingStatus}.
 */
public class ProcessingException extends Exception {
  private static final long serialVersionUID = 1L;

  private IProcessingStatus m_status;

  public ProcessingException() {
    this(new ProcessingStatus(null, null, null, 0, IProcessingStatus.ERROR));
  }

  public ProcessingException(String message) {
    this(new ProcessingStatus(null, message, null, 0, IProcessingStatus.ERROR));
  }

  public ProcessingException(String message, Throwable cause) {
    this(new ProcessingStatus(null, message, cause, 0, IProcessingStatus.ERROR));
  }

  public ProcessingException(String title, String message) {
    this(new ProcessingStatus(title, message, null, 0, IProcessingStatus.ERROR));
  }

  public ProcessingException(String message, Throwable cause, int errorCode) {
    this(new ProcessingStatus(null, message, cause, errorCode, IProcessingStatus.ERROR));
  }

  public ProcessingException(String message, int errorCode, int severity) {
    this(new ProcessingStatus(null, message, null, errorCode, severity));
  }

  public ProcessingException(String title, String message, int errorCode, int severity) {
    this(new ProcessingStatus(title, message, null, errorCode, severity));
  }

  public ProcessingException(IProcessingStatus status) {
    super(status.getMessage(), status.getException());
    m_status = status;
  }

  public IProcessingStatus getStatus() {
    return m_status;
  }

  /**
   * Adds a line of context to the message of this exception's status.
   */
  public void addContextMessage(String s) {
    String msg = m_status.getMessage();
    msg = (msg == null || msg.isEmpty() ? s : msg + "\n" + s);
    m_status = new ProcessingStatus(m_status.getTitle(), msg, m_status.getException(), m_status.getCode(), m_status.getSeverity());
  }

  @Override
  public String getMessage() {
    String msg = m_status.getMessage();
    String title = m_status.getTitle();
    if (title != null && !title.isEmpty()) {
      return (msg == null || msg.isEmpty() ? title : title + ": " + msg);
    }
    return msg;
  }
}
