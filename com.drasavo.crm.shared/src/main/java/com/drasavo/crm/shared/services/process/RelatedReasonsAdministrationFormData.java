/*
 * Carries the data of a form that works on reasons tied to a parent workflow. Two plain bean
 * properties hold the parent workflow uid and an array of related reason ids. Four nested value
 * field data hold a String filter, a Boolean show-selected flag and two Long arrays, and each is
 * fetched by class through getFieldByClass on the base form data.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RelatedReasonsAdministrationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Long m_parentWorkflowUid;
  /**
   * The getter returns this very array, not a copy, so a caller that changes its elements changes
   * the form data too.
   */
  private Long[] m_relatedReasons;

  @BsiCaseBeanProperty
  public Long getParentWorkflowUid() {
    return this.m_parentWorkflowUid;
  }

  @BsiCaseBeanProperty
  public void setParentWorkflowUid(final Long parentWorkflowUid) {
    this.m_parentWorkflowUid = parentWorkflowUid;
  }

  @BsiCaseBeanProperty
  public Long[] getRelatedReasons() {
    return this.m_relatedReasons;
  }

  @BsiCaseBeanProperty
  public void setRelatedReasons(final Long[] relatedReasons) {
    this.m_relatedReasons = relatedReasons;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public ShowSelectedCheck getShowSelectedCheck() {
    return getFieldByClass(ShowSelectedCheck.class);
  }

  public ReasonsTree getReasonsTree() {
    return getFieldByClass(ReasonsTree.class);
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
   * ReasonsTree and Selected both hold Long arrays, and nothing in this class links their values
   * to each other or to m_relatedReasons.
   */
  public class ReasonsTree extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Selected extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }
}
