/*
 * Base of the input and output parameters. The step uid and index are stored as the two components
 * of CompositeObject, while name and action type id are kept in separate fields. Subclasses decide
 * the entity.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.CompositeObject;
import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;

public abstract class WorkflowStepParameter extends CompositeObject {
  private static final long serialVersionUID = 1L;

  private String m_name;
  private long m_actionTypeId;

  public WorkflowStepParameter(Long stepUid, Long index, String name, long actionTypeId) {
    super(new Object[]{stepUid, index});
    m_name = name;
    m_actionTypeId = actionTypeId;
  }

  public Long getStepUid() {
    // Components are read back by position, 0 for step uid and 1 for index, matching the array
    // built in the constructor.
    return (Long) getComponent(0);
  }

  public Long getIndex() {
    return (Long) getComponent(1);
  }

  public String getName() {
    return m_name;
  }

  public long getActionTypeId() {
    return m_actionTypeId;
  }

  public abstract BsiCrmEntity getEntity();
}
