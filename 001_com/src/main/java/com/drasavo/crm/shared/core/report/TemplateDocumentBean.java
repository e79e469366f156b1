package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateDocumentBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid[] m_languageUids;

  public Uid[] getLanguageUids() {
    return m_languageUids;
  }
}
