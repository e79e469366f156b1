package com.drasavo.crm.shared.core.process.pcasestat;

import java.io.Serializable;

/**
 * Fields are set only by the constructor and have no setters, though the key array is shared with
 * the caller.
 */
public class AxisLabel implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_text;

  public String getText() {
    return m_text;
  }

  private String m_fontSpec;

  public String getFontSpec() {
    return m_fontSpec;
  }

  /**
   * label of a row or column of a statistics matrix: its key values, text, level (depth) and font
   */
  public AxisLabel(Object[] key, String text, int level, String fontSpec) {
    m_key = key;
    m_text = text;
    m_level = level;
    m_fontSpec = fontSpec;
  }

  private int m_level;

  public int getLevel() {
    return m_level;
  }

  private Object[] m_key;

  public Object[] getKey() {
    return m_key;
  }
}
