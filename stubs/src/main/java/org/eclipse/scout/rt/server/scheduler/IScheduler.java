// Stand-in for the framework interface org.eclipse.scout.rt.server.scheduler.IScheduler (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.scheduler;

public interface IScheduler {

  /**
   * Stops the scheduler; no job starts afterwards.
   */
  void stop();
}
