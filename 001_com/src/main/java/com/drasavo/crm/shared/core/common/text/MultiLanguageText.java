package com.drasavo.crm.shared.core.common.text;

import java.io.Serializable;

/**
 * Multi language text.
 */
public class MultiLanguageText implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_textMap;

  public Object getTextMap() {
    return m_textMap;
  }

  public void setTextMap(Object textMap) {
    m_textMap = textMap;
  }
}
