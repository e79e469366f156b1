/*
 * Task item for PIM exchange that adds start and end dates plus completed and high-priority flags
 * to the base item fields.
 */
package com.drasavo.crm.shared.core.pim;

import java.util.Date;

public class PIMTask extends AbstractPIMItem {
  private static final long serialVersionUID = 1L;

  /**
   * Start and end are independent: nothing orders them or requires either to be set, and both
   * flags default to false.
   */
  private Date m_end;

  public Date getEnd() {
    return m_end;
  }

  public void setEnd(Date end) {
    m_end = end;
  }

  private Date m_start;

  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  private boolean m_completed;

  public boolean isCompleted() {
    return m_completed;
  }

  public void setCompleted(boolean completed) {
    m_completed = completed;
  }

  private boolean m_highPriority;

  public boolean isHighPriority() {
    return m_highPriority;
  }

  public void setHighPriority(boolean highPriority) {
    m_highPriority = highPriority;
  }
}
