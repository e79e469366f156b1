/*
 * Holds the values of the web GUI correspondence wizard as Scout form data: template, template
 * type, process template and bind data, plus name, subject and description texts. Unlike the other
 * correspondence form data it wraps no other form's data. The recipients travel in a nested group
 * box field data, which the base class creates and getFieldByClass returns. The fields are plain
 * references with no checks and read null until set.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CorrespondenceWebGuiWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private ProcessTemplateData m_processTemplateData;
  private BindData m_bindData;
  private Uid m_templateTypeUid;
  private String m_name;
  private String m_subject;
  private String m_description;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public ProcessTemplateData getProcessTemplateData() {
    return m_processTemplateData;
  }

  public void setProcessTemplateData(ProcessTemplateData processTemplateData) {
    m_processTemplateData = processTemplateData;
  }

  public BindData getBindData() {
    return m_bindData;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setName(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public String getSubject() {
    return m_subject;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public String getDescription() {
    return m_description;
  }

  public RecipientGroupBox getRecipientGroupBox() {
    return getFieldByClass(RecipientGroupBox.class);
  }

  /**
   * An empty subclass that serves as the lookup key for the recipient field data.
   */
  public static class RecipientGroupBox extends AbstractRecipientGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}
