/*
 * Form data for a reaction, holding two Long UIDs as plain bean properties plus three field-data
 * entries. The entries are ordered by @Order as Reaction, Workflow and
 * InitiateWorkflowAutomatically, and each is looked up through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class StandardReactionFormData extends AbstractFormData
{
  /**
   * Static logger for this class; none of the methods shown here calls it.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(StandardReactionFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * These UIDs live in ordinary fields rather than in field data, so they travel with the object
   * as bean properties and can be null.
   */
  private Long m_actionTypeUid;
  private Long m_reactionUid;

  public Long getActionTypeUid()
  {
    return m_actionTypeUid;
  }

  public void setActionTypeUid(Long value)
  {
    m_actionTypeUid = value;
  }

  public Long getReactionUid()
  {
    return m_reactionUid;
  }

  public void setReactionUid(Long value)
  {
    m_reactionUid = value;
  }

  public Reaction getReaction()
  {
    return getFieldByClass(Reaction.class);
  }

  public Workflow getWorkflow()
  {
    return getFieldByClass(Workflow.class);
  }

  public InitiateWorkflowAutomatically getInitiateWorkflowAutomatically()
  {
    return getFieldByClass(InitiateWorkflowAutomatically.class);
  }

  /**
   * The Order values 10, 20 and 30 give the three fields a fixed order; a new field placed between
   * two of them needs a value in that gap, such as 15.
   */
  @Order(10)
  public class Reaction extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Workflow extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class InitiateWorkflowAutomatically extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }
}
