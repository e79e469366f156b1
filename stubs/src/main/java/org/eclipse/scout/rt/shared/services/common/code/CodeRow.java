/*
 * Stand-in for the framework's code row (the data a code is made of), written from the project's callers.
 * Cell layout: key, text, iconId, tooltipText, backgroundColor, foregroundColor, font, active, parentKey, extKey, value.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public class CodeRow implements Serializable {
  private static final long serialVersionUID = 1L;

  private Object m_key;
  private String m_text;
  private String m_iconId;
  private String m_tooltipText;
  private String m_backgroundColor;
  private String m_foregroundColor;
  private String m_font;
  private boolean m_active = true;
  private Object m_parentKey;
  private String m_extKey;
  private Number m_value;

  public CodeRow(Object key, String text) {
    m_key = key;
    m_text = text;
  }

  public CodeRow(Object[] cells) {
    this(cells, cells == null ? -1 : cells.length - 1);
  }

  /**
   * Reads the cells up to maxColumnIndex; later cells are ignored.
   */
  public CodeRow(Object[] cells, int maxColumnIndex) {
    if (cells == null) {
      return;
    }
    int n = Math.min(cells.length - 1, maxColumnIndex);
    for (int i = 0; i <= n; i++) {
      Object v = cells[i];
      switch (i) {
        case 0:
          m_key = v;
          break;
        case 1:
          m_text = asString(v);
          break;
        case 2:
          m_iconId = asString(v);
          break;
        case 3:
          m_tooltipText = asString(v);
          break;
        case 4:
          m_backgroundColor = asString(v);
          break;
        case 5:
          m_foregroundColor = asString(v);
          break;
        case 6:
          m_font = asString(v);
          break;
        case 7:
          m_active = asBoolean(v);
          break;
        case 8:
          m_parentKey = v;
          break;
        case 9:
          m_extKey = asString(v);
          break;
        case 10:
          m_value = (v instanceof Number) ? (Number) v : (v == null ? null : Double.valueOf(v.toString()));
          break;
        default:
          break;
      }
    }
  }

  private static String asString(Object v) {
    return v == null ? null : v.toString();
  }

  private static boolean asBoolean(Object v) {
    if (v == null) {
      return true;
    }
    if (v instanceof Boolean) {
      return (Boolean) v;
    }
    if (v instanceof Number) {
      return ((Number) v).intValue() != 0;
    }
    String s = v.toString().trim();
    return "1".equals(s) || "true".equalsIgnoreCase(s) || "Y".equalsIgnoreCase(s);
  }

  public Object getKey() {
    return m_key;
  }

  public void setKey(Object key) {
    m_key = key;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getIconId() {
    return m_iconId;
  }

  public void setIconId(String iconId) {
    m_iconId = iconId;
  }

  public String getTooltipText() {
    return m_tooltipText;
  }

  public void setTooltipText(String tooltipText) {
    m_tooltipText = tooltipText;
  }

  public String getBackgroundColor() {
    return m_backgroundColor;
  }

  public void setBackgroundColor(String backgroundColor) {
    m_backgroundColor = backgroundColor;
  }

  public String getForegroundColor() {
    return m_foregroundColor;
  }

  public void setForegroundColor(String foregroundColor) {
    m_foregroundColor = foregroundColor;
  }

  public String getFont() {
    return m_font;
  }

  public void setFont(String font) {
    m_font = font;
  }

  public boolean isActive() {
    return m_active;
  }

  public void setActive(boolean active) {
    m_active = active;
  }

  public Object getParentKey() {
    return m_parentKey;
  }

  public void setParentKey(Object parentKey) {
    m_parentKey = parentKey;
  }

  public String getExtKey() {
    return m_extKey;
  }

  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }

  public Number getValue() {
    return m_value;
  }

  public void setValue(Number value) {
    m_value = value;
  }

  @Override
  public String toString() {
    return "CodeRow[" + m_key + ", " + m_text + "]";
  }
}
