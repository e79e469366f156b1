/*
 * Mutable serializable holder of two uids, a name and a description, each stored exactly as set
 * with no checks. Each field is declared beside its accessors rather than at the top of the class,
 * and each stays null until its setter runs.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * A template that a document bar offers: its uid, template type, name and description.
 */
public class ReportData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  private Uid m_templateTypeUid;

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  private String m_description;

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }
}
