// Stand-in for the framework interface org.eclipse.scout.profiler.shared.IProfilerService (no registry serves it); only the members callers use.
package org.eclipse.scout.profiler.shared;

import org.eclipse.scout.rt.shared.ISession;
import org.eclipse.scout.service.IService;

public interface IProfilerService extends IService {

  /**
   * @return whether sessions of background (super user) jobs are profiled
   */
  boolean isBackendSessionProfilerEnabled();

  /**
   * Switches profiling of that session on or off and tells its client.
   */
  void setProfilerEnabled(ISession session, boolean enabled);

  /**
   * @return whether the calling thread's session profiles the named code
   */
  boolean isProfiling(String name);
}
