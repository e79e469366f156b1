/*
 * Serializable cluster message that carries the Uids of process definitions whose cache entries
 * were removed. It is published by ProcessDefinitionCacheService.removeFromCache, and the array is
 * stored as passed.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;

public class ProcessDefinitionCacheChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private Uid[] m_processUids;

  public ProcessDefinitionCacheChangedClusterNotification(Uid[] processUids) {
    m_processUids = processUids;
  }

  public Uid[] getProcessUids() {
    return m_processUids;
  }

  public void setProcessUids(Uid[] processUids) {
    m_processUids = processUids;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    // Class.toString adds a "class " prefix, so the output reads like "class <name> {[uid1,
    // uid2]}".
    s.append(this.getClass().toString());
    s.append(" {").append(Arrays.toString(getProcessUids())).append("}");
    return s.toString();
  }

}
