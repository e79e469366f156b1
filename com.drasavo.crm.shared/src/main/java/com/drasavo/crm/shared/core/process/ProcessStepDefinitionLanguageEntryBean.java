/*
 * Serializable holder of one language's texts of a step definition: a step name and instructions
 * as strings, and HTML and document content as remote files.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepDefinitionLanguageEntryBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * texts of a step definition in one language
   */
  public ProcessStepDefinitionLanguageEntryBean(Uid languageUid) {
    // The language is fixed here and has no setter. The name, instructions and both contents start
    // null until their setters are called.
    m_languageUid = languageUid;
  }

  private String m_stepName;

  public void setStepName(String stepName) {
    m_stepName = stepName;
  }

  private String m_instructions;

  public void setInstructions(String instructions) {
    m_instructions = instructions;
  }

  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public String getStepName() {
    return m_stepName;
  }

  /**
   * The HTML content and the document content are separate files, and either can stay null on its
   * own.
   */
  private RemoteFile m_contentHtml;

  public RemoteFile getContentHtml() {
    return m_contentHtml;
  }

  private RemoteFile m_contentDoc;

  public RemoteFile getContentDoc() {
    return m_contentDoc;
  }

  public String getInstructions() {
    return m_instructions;
  }

  public void setContentHtml(RemoteFile contentHtml) {
    m_contentHtml = contentHtml;
  }

  public void setContentDoc(RemoteFile contentDoc) {
    m_contentDoc = contentDoc;
  }
}
