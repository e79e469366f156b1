/*
 * Stand-in for the framework's lookup row, written from the project's callers.
 * Cell layout: key, text, iconId, tooltipText, backgroundColor, foregroundColor, font, enabled, parentKey, active.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.io.Serializable;

public class LookupRow implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final LookupRow[] EMPTY_ARRAY = new LookupRow[0];

  private Object m_key;
  private String m_text;
  private String m_iconId;
  private String m_tooltipText;
  private String m_backgroundColor;
  private String m_foregroundColor;
  /**
   * The font is kept here as the text that was passed in, unlike the framework's lookup row, which
   * holds it as a parsed FontSpec.
   */
  private String m_font;
  private boolean m_enabled = true;
  private Object m_parentKey;
  private boolean m_active = true;

  public LookupRow(Object[] cells) {
    if (cells == null) {
      return;
    }
    for (int i = 0; i < cells.length; i++) {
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
          m_enabled = asBoolean(v);
          break;
        case 8:
          m_parentKey = v;
          break;
        case 9:
          m_active = asBoolean(v);
          break;
        default:
          break;
      }
    }
  }

  public LookupRow(Object key, String text) {
    this(new Object[]{key, text});
  }

  public LookupRow(Object key, String text, String iconId) {
    this(new Object[]{key, text, iconId});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText) {
    this(new Object[]{key, text, iconId, tooltipText});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor, String foregroundColor) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor, foregroundColor});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor, String foregroundColor, String font) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor, foregroundColor, font});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor, String foregroundColor, String font, boolean enabled) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor, foregroundColor, font, enabled});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor, String foregroundColor, String font, boolean enabled, Object parentKey) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor, foregroundColor, font, enabled, parentKey});
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText, String backgroundColor, String foregroundColor, String font, boolean enabled, Object parentKey, boolean active) {
    this(new Object[]{key, text, iconId, tooltipText, backgroundColor, foregroundColor, font, enabled, parentKey, active});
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
    return "true".equalsIgnoreCase(v.toString().trim()) || "1".equals(v.toString().trim());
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

  public boolean isEnabled() {
    return m_enabled;
  }

  public void setEnabled(boolean enabled) {
    m_enabled = enabled;
  }

  public Object getParentKey() {
    return m_parentKey;
  }

  public void setParentKey(Object parentKey) {
    m_parentKey = parentKey;
  }

  public boolean isActive() {
    return m_active;
  }

  public void setActive(boolean active) {
    m_active = active;
  }

  @Override
  public String toString() {
    return "LookupRow[" + m_key + ", " + m_text + "]";
  }
}
