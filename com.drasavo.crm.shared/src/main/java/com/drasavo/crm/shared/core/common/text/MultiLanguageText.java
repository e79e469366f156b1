package com.drasavo.crm.shared.core.common.text;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A text in several languages.
 */
public class MultiLanguageText implements ITranslatableText, Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * LinkedHashMap keeps insertion order, which decides the last fallback in translate. With de
   * "Hallo" put before en "Hello", asking for fr with no default text gives "Hallo".
   */
  private final Map<Uid, String> m_textMap = new LinkedHashMap<Uid, String>();

  public void putText(Uid languageUid, String text) {
    // Putting a language again replaces its text; a null text counts as missing in translate.
    m_textMap.put(languageUid, text);
  }

  /**
   * @return the texts by language (the map of this object)
   */
  public Map<Uid, String> getTextMap() {
    return m_textMap;
  }

  /**
   * @return the text of the language; if it has none, the text of the default application language, else the first
   *         text there is (null if there is none)
   */
  @Override
  public String translate(Uid languageUid) {
    String text = languageUid != null ? m_textMap.get(languageUid) : null;
    if (text != null) {
      return text;
    }
    Uid defaultLanguageUid = CoreUtility.getDefaultLanguageUid();
    text = defaultLanguageUid != null ? m_textMap.get(defaultLanguageUid) : null;
    if (text != null) {
      return text;
    }
    for (String t : m_textMap.values()) {
      if (t != null) {
        return t;
      }
    }
    return null;
  }
}
