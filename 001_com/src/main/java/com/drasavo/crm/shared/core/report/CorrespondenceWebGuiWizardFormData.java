package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CorrespondenceWebGuiWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private Object m_processTemplateData;
  private Object m_bindData;
  private Uid m_templateTypeUid;
  private String m_name;
  private String m_subject;
  private String m_description;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public Object getProcessTemplateData() {
    return m_processTemplateData;
  }

  public Object getBindData() {
    return m_bindData;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public void setName(String name) {
    m_name = name;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public void setDescription(String description) {
    m_description = description;
  }
}
