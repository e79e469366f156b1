package com.drasavo.crm.shared.util.logger;

import org.eclipse.scout.commons.logger.ILogDelegate;
import com.drasavo.crm.shared.util.logger.sql.ISqlLogger;

/**
 * Logger that forwards every call to a swappable delegate; levels run 0 = fatal, 1 = error, 2 =
 * warn, 3 = info, 4 = debug, higher is more verbose.
 */
public class BsiLogger implements ISqlLogger {

  private ILogDelegate m_logDelegate = null;
  /**
   * Never assigned here; the name comes from getLogClassName instead.
   */
  private String m_className = null;
  private Class m_class = null;

  public BsiLogger(ILogDelegate logDelegate, Class classClass) {
    super();

    this.m_logDelegate = logDelegate;
    this.m_class = classClass;
  }

  public Class getLogClass() {
    return this.m_class;
  }

  public String getLogClassName() {

    // Throws NullPointerException when the logger was built with a null class.
    return getLogClass().getSimpleName();
  }

  public ILogDelegate getLogDelegate() {
    return this.m_logDelegate;
  }

  public void setLogDelegate(ILogDelegate logDelegate) {
    // Rejects null so the level and log calls, which dereference the delegate unchecked, keep
    // working after a swap.
    if (logDelegate == null) {
      throw new IllegalArgumentException("delegate must not be null");
    }
    this.m_logDelegate = logDelegate;
  }

  public int getLevel() {
    return this.m_logDelegate.getLevel();
  }

  public void setLevel(int level) {
    this.m_logDelegate.setLevel(level);
  }

  @Override
  public void log(Class wrapperClass, int level, String message, Throwable t) {
    this.m_logDelegate.log(wrapperClass, level, message, t);

  }

  @Override
  public void error(String caseNr, String requestNr, String clientId, String message) {
    this.log(caseNr, requestNr, clientId, 1, message);
  }

  @Override
  public void log(String caseNr, String requestNr, String clientId, int level, String message) {
    // Null arguments are appended as the text "null", e.g. "CaseNr=null| RequestNr=7| ClientId=c1|
    // msg".
    StringBuffer strBuff = new StringBuffer();
    strBuff.append("CaseNr=").append(caseNr);
    strBuff.append("| RequestNr=").append(requestNr);
    strBuff.append("| ClientId=").append(clientId);
    strBuff.append("| ");
    strBuff.append(message);
    // Unlike the plain overloads, this tags the entry with the class given at construction, so it
    // shows who asked for the log.
    this.log(this.getLogClass(), level, strBuff.toString(), null);

  }

  public boolean isLogDebug() {
    // Each isLog check is a threshold: level 3 enables info, warning, error and fatal but not
    // debug.
    return getLevel() >= 4;
  }

  @Override
  public boolean isLogInfo() {
    return getLevel() >= 3;
  }

  @Override
  public boolean isLogWarning() {
    return getLevel() >= 2;
  }

  @Override
  public boolean isLogError() {
    return getLevel() >= 1;
  }

  @Override
  public boolean isLogFatal() {
    // Level 0 is fatal, so this holds for any level of zero or above.
    return getLevel() >= 0;
  }

  /**
   * Logs a message with debug level.
   */
  @Override
  public void debug(String message) {
    log(4, message, null);
  }

  /**
   * Logs a message and a exception with debug level.
   *
   * @param message
   *          a message to log.
   * @param t
   *          a exception to log.
   */
  @Override
  public void debug(String message, Throwable t) {
    log(4, message, t);
  }

  /**
   * Logs a exception with debug level.
   *
   * @param t
   *          a exception to log.
   */
  @Override
  public void debug(Throwable t) {
    log(4, null, t);
  }

  /**
   * Logs an entry without message and exception with info level.
   */
  public void info() {
    log(3, null, null);
  }

  /**
   * Logs a message with info level.
   */
  public void info(String message) {
    log(3, message, null);
  }

  /**
   * Logs a message and a exception with info level.
   *
   * @param message
   *          a message to log.
   * @param t
   *          a exception to log.
   */
  public void info(String message, Throwable t) {
    log(3, message, t);
  }

  /**
   * Logs a exception with info level.
   *
   * @param t
   *          a exception to log.
   */
  public void info(Throwable t) {
    log(3, null, t);
  }

  /**
   * Logs a message with warn level.
   */
  @Override
  public void warn(String message) {
    log(2, message, null);
  }

  /**
   * Logs a exception with warn level.
   *
   * @param t
   *          a exception to log.
   */
  @Override
  public void warn(Throwable t) {
    log(2, null, t);
  }

  /**
   * Logs a message and a exception with warn level.
   *
   * @param message
   *          a message to log.
   * @param t
   *          a exception to log.
   */
  public void warn(String message, Throwable t) {
    log(2, message, t);
  }

  /**
   * Logs a message with error level.
   */
  @Override
  public void error(String message) {
    log(1, message, null);
  }

  /**
   * Logs a message and a exception with error level.
   *
   * @param message
   *          a message to log.
   * @param t
   *          a exception to log.
   */
  @Override
  public void error(String message, Throwable t) {
    log(1, message, t);
  }

  /**
   * Logs a exception with error level.
   *
   * @param t
   *          a exception to log.
   */
  @Override
  public void error(Throwable t) {
    log(1, null, t);
  }

  public void fatal(String message) {
    fatal(message, null);
  }

  public void fatal(Throwable t) {
    // Null message with a cause: the delegate receives the throwable alone.
    fatal(null, t);
  }

  public void fatal(String message, Throwable t) {
    log(0, message, t);
  }

  @Override
  public void log(int level, String message, Throwable t) {
    // Tags entries with this logger's own runtime class, not the class passed at construction;
    // only the context overload uses that one.
    log(this.getClass(), level, message, t);

  }
}
