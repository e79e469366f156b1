/*
 * Serializable bean of one process definition and its list of step beans, walked by visit. The
 * visitor sees the process first, then each step in list order, and each step continues into its
 * own parts. A false from the visitor at any level stops the walk at once and makes visit return
 * false.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessDefinitionBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_version;

  public String getVersion() {
    return m_version;
  }

  private String m_processName;

  public String getProcessName() {
    return m_processName;
  }

  private Uid m_processUid;

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  private boolean m_active;

  public void setActive(boolean active) {
    m_active = active;
  }

  private List<ProcessStepDefinitionBean> m_steps;

  public void setSteps(List<ProcessStepDefinitionBean> steps) {
    m_steps = steps;
  }

  private String m_primaryProcessId;

  public void setPrimaryProcessId(String primaryProcessId) {
    m_primaryProcessId = primaryProcessId;
  }

  public void setProcessName(String processName) {
    m_processName = processName;
  }

  public void setVersion(String version) {
    m_version = version;
  }

  /**
   * Visits this process and then each of its steps (with their transitions and following steps).
   *
   * @return false if the visitor stopped the visit
   */
  public boolean visit(IProcessDefinitionVisitor visitor) throws ProcessingException {
    // If the visitor refuses the process itself, no step is visited.
    if (!visitor.acceptProcessDefinition(this)) {
      return false;
    }
    // A null step list counts as no steps, so the visit returns true after the process alone.
    if (m_steps != null) {
      for (ProcessStepDefinitionBean step : m_steps) {
        // A false from any step ends the loop; the steps after it are not visited.
        if (!step.visit(visitor)) {
          return false;
        }
      }
    }
    return true;
  }
}
