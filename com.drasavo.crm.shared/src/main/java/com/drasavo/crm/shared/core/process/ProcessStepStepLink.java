/*
 * Serializable link from a step to a linked step. It holds flags for button, link and radio
 * button, a link identifier, a radio button value, a sort code and a multi-language name; only the
 * sort code has a getter here.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;

public class ProcessStepStepLink implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_stepUid;

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  private Uid m_linkedStepUid;

  public void setLinkedStepUid(Uid linkedStepUid) {
    m_linkedStepUid = linkedStepUid;
  }

  private boolean m_button;

  public void setButton(boolean button) {
    m_button = button;
  }

  private boolean m_link;

  public void setLink(boolean link) {
    m_link = link;
  }

  private String m_linkIdentifier;

  public void setLinkIdentifier(String linkIdentifier) {
    m_linkIdentifier = linkIdentifier;
  }

  /**
   * The three display flags are separate booleans, so nothing here stops more than one of them, or
   * none, from being true.
   */
  private boolean m_radioButton;

  public void setRadioButton(boolean radioButton) {
    m_radioButton = radioButton;
  }

  /**
   * Value that the radio button stands for.
   */
  private Uid m_radioButtonValue;

  public void setRadioButtonValue(Uid radioButtonValue) {
    m_radioButtonValue = radioButtonValue;
  }

  /**
   * Boxed, so a link can have no sort code; getSortcode then returns null, and code that sorts by
   * it has to handle that.
   */
  private Integer m_sortcode;

  public void setSortcode(Integer sortcode) {
    m_sortcode = sortcode;
  }

  private MultiLanguageText m_name;

  public void setName(MultiLanguageText name) {
    m_name = name;
  }

  public Integer getSortcode() {
    return m_sortcode;
  }
}
