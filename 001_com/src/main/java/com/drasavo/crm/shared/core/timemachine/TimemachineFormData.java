package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.timemachine.TimemachineFormData.TimelineTable;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Timemachine form data.
 */
public class TimemachineFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private TimelineTable m_timelineTable;

  public TimelineTable getTimelineTable() {
    return m_timelineTable;
  }

  public void setTimelineTable(TimelineTable timelineTable) {
    m_timelineTable = timelineTable;
  }
}
