package com.drasavo.crm.shared.core.common.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A text in several languages.
 */
public class MultiLanguageText implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<Uid, String> m_textMap = new LinkedHashMap<Uid, String>();

  public void putText(Uid languageUid, String text) {
    m_textMap.put(languageUid, text);
  }

  /**
   * @return the texts by language (the map of this object)
   */
  public Map<Uid, String> getTextMap() {
    return m_textMap;
  }
}
