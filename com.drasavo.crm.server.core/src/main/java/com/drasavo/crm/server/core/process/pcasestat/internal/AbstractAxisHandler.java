/*
 * Collects the distinct labels along one axis of a statistics matrix. A caller first sets the
 * current cardinality, the number of key columns that identify one label at the level being
 * collected, and then adds a label per result row. A label whose sort key is already present is
 * ignored, so the first occurrence wins. Display text comes from the subclass lookup of the last
 * key element, prefixed with one padding unit per extra key element, and is cached by the full
 * key. Subclasses supply the map and the sort key, which together decide the order in which
 * getAxisLabels returns the labels.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.rt.shared.TEXTS;

public abstract class AbstractAxisHandler implements IAxisHandler {
  /**
   * Number of hierarchy levels on this axis; when it is above one, labels get a font by level.
   */
  private final int m_levels;
  /**
   * Zero until set; getCurrentCardinality throws until a positive value has been stored.
   */
  private int m_currentCardinality;

  private final Map<Object, AxisLabel> m_axisLabels;
  private final HashMap<CompositeObject, String> m_displayTextCache;

  public AbstractAxisHandler(int levels) {
    m_levels = levels;
    m_axisLabels = createLabelSortMap();
    m_displayTextCache = new HashMap<CompositeObject, String>();
  }

  @Override
  public int getLevels() {
    return m_levels;
  }

  @Override
  public int getCurrentCardinality() {
    if (m_currentCardinality <= 0) {
      throw new IllegalStateException("currentCardinality is " + m_currentCardinality);
    }
    return m_currentCardinality;
  }

  @Override
  public void setCurrentCardinality(int cardinality) {
    m_currentCardinality = cardinality;
  }

  @Override
  public void addAxisLabel(int level, Object[] key, String paddingUnit) {
    Object sortKey = createLabelSortKey(key);
    AxisLabel label = m_axisLabels.get(sortKey);
    if (label == null) {
      String fontSpec = null;
      // Single-level axes keep a null font spec; level 0 is bold, level 1 plain, and every deeper
      // level italic.
      if (getLevels() > 1) {
        if (level == 0) {
          fontSpec = "bold";
        }
        else if (level == 1) {
          fontSpec = "plain";
        }
        else {
          fontSpec = "italic";
        }
      }

      label = new AxisLabel(key, lookupTextCached(key, paddingUnit), level, fontSpec);
      m_axisLabels.put(sortKey, label);
    }
  }

  @Override
  public AxisLabel[] getAxisLabels() {
    return m_axisLabels.values().toArray(new AxisLabel[m_axisLabels.size()]);
  }

  protected String lookupTextCached(Object[] key, String paddingUnit) {
    CompositeObject cacheKey = new CompositeObject(key);
    String text = m_displayTextCache.get(cacheKey);
    if (text == null) {
      // Only the last key element is looked up; with cardinality 3 and padding "   ", the text
      // gets two padding units in front, giving six leading spaces.
      text = lookupText(key[m_currentCardinality - 1]);
      if (text == null) {
        text = emptyText();
      }
      for (int i = 1; i < m_currentCardinality; i++) {
        text = paddingUnit + text;
      }
      m_displayTextCache.put(cacheKey, text);
      return text;
    }
    else {
      return text;
    }
  }

  protected abstract String lookupText(Object key);

  /**
   * override to force a sorted a LinkedHashMap
   */
  protected abstract Map<Object, AxisLabel> createLabelSortMap();

  /**
   * override to force a sorted sort key for {@link #createLabelSortMap()}
   */
  protected abstract Object createLabelSortKey(Object[] key);

  /**
   * Fallback text used when lookupText returns null, so every label has some display text.
   */
  protected String emptyText() {
    return "(" + TEXTS.get("Empty") + ")";
  }
}
