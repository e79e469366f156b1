// Stand-in for the framework interface org.eclipse.scout.commons.logger.ILogDelegate (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.logger;

/**
 * Target a logger forwards its entries to. Levels: 0 = fatal, 1 = error, 2 = warn, 3 = info, 4 = debug,
 * 5 = trace.
 */
public interface ILogDelegate {

  int getLevel();

  void setLevel(int level);

  void log(Class wrapperClass, int level, String message, Throwable t);
}
