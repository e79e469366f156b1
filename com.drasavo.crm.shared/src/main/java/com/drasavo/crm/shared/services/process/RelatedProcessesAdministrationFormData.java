/*
 * Holds a parent workflow id and an array of related workflow ids as bean properties. It also
 * holds a String filter, a Boolean check and two Long-array value fields, all reached through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RelatedProcessesAdministrationFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_parentWorkflowUid;
  /**
   * The setter stores the caller's array itself and the getter returns that same array, so
   * changing an element through either reference also changes this form data.
   */
  private Long[] m_relatedWorkflows;

  @BsiCaseBeanProperty
  public Long getParentWorkflowUid() {
    return this.m_parentWorkflowUid;
  }

  @BsiCaseBeanProperty
  public void setParentWorkflowUid(final Long parentWorkflowUid) {
    this.m_parentWorkflowUid = parentWorkflowUid;
  }

  @BsiCaseBeanProperty
  public Long[] getRelatedWorkflows() {
    return this.m_relatedWorkflows;
  }

  @BsiCaseBeanProperty
  public void setRelatedWorkflows(final Long[] relatedWorkflows) {
    this.m_relatedWorkflows = relatedWorkflows;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public ShowSelectedCheck getShowSelectedCheck() {
    return getFieldByClass(ShowSelectedCheck.class);
  }

  public ProcessesTree getProcessesTree() {
    return getFieldByClass(ProcessesTree.class);
  }

  public Selected getSelected() {
    return getFieldByClass(Selected.class);
  }

  public class Filter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ShowSelectedCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both this field and Selected hold a whole Long array as a single value. A null value is
   * distinct from an empty array.
   */
  public class ProcessesTree extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Selected extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }
}
