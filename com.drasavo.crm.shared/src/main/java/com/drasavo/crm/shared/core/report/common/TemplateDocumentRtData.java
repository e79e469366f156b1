/*
 * Runtime data for a template's document: the variable and table values in a DocumentRtData, plus
 * a map from string keys to the Uids of referenced templates. Both are stored and returned by
 * reference.
 */
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.Map;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateDocumentRtData implements Serializable {
  private static final long serialVersionUID = 1L;
  private DocumentRtData m_documentRtData;
  private Map<String,Uid> m_referencedTemplates;

  public void setDocumentRtData(DocumentRtData documentRtData) {
    m_documentRtData = documentRtData;
  }

  public DocumentRtData getDocumentRtData() {
    return m_documentRtData;
  }

  public void setReferencedTemplates(Map<String,Uid> referencedTemplates) {
    m_referencedTemplates = referencedTemplates;
  }

  public Map<String,Uid> getReferencedTemplates() {
    return m_referencedTemplates;
  }
}
