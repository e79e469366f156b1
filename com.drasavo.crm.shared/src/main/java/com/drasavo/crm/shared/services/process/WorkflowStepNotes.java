/*
 * Holds a step's name and instructions for one language, identified by its language uid; all three
 * values start as null and are set through setters.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;

public class WorkflowStepNotes implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_languageUid;
  private String m_name;
  private String m_instructions;

  public WorkflowStepNotes() {
  }

  public Long getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Long languageUid) {
    m_languageUid = languageUid;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public String getInstructions() {
    return m_instructions;
  }

  public void setInstructions(String instructions) {
    m_instructions = instructions;
  }

}
