package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import java.io.Serializable;

/**
 * Name of a post office box in a country's language: its global text and that text.
 */
public class PoBoxNameBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final GlobalTextKey m_key;
  private final String m_text;

  /**
   * Both fields are final and set only here; either may be null.
   */
  public PoBoxNameBean(GlobalTextKey key, String text) {
    m_key = key;
    m_text = text;
  }

  public GlobalTextKey getKey() {
    return m_key;
  }

  public String getText() {
    return m_text;
  }
}
