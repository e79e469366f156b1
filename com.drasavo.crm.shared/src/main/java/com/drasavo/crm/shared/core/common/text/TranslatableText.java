package com.drasavo.crm.shared.core.common.text;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Locale;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Text key with arguments, translated when shown.
 */
public class TranslatableText implements ITranslatableText {
  private static final long serialVersionUID = 1L;

  private final String m_textKey;
  private final String[] m_arguments;

  public TranslatableText(String textKey, Object... arguments) {
    m_textKey = textKey;
    // Arguments become strings right away, so later changes to the objects do not show. A null
    // array gives no arguments, and null elements stay null.
    m_arguments = new String[arguments != null ? arguments.length : 0];
    for (int i = 0; i < m_arguments.length; i++) {
      m_arguments[i] = arguments[i] != null ? arguments[i].toString() : null;
    }
  }

  /**
   * @return the text in the language of the current thread
   */
  public String translate() {
    return TEXTS.get(m_textKey, m_arguments);
  }

  /**
   * @return the text in the language (the current one if the language is unknown)
   */
  @Override
  public String translate(Uid languageUid) {
    Locale locale = languageUid != null ? CoreUtility.getLocale(languageUid) : null;
    if (locale == null) {
      return translate();
    }
    // The locale is swapped only for this call and restored in finally, so an exception from TEXTS
    // still leaves the thread's locale as it was.
    Locale old = LocaleThreadLocal.get();
    LocaleThreadLocal.set(locale);
    try {
      return translate();
    }
    finally {
      LocaleThreadLocal.set(old);
    }
  }

  @Override
  public String toString() {
    return "TranslatableText[" + m_textKey + "]";
  }
}
