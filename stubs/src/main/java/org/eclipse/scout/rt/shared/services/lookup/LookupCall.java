/*
 * Stand-in for the framework's lookup call, written from the project's callers: it carries the search arguments
 * and hands itself to the lookup service named by getConfiguredService().
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LookupCall implements Cloneable, Serializable {
  private static final long serialVersionUID = 1L;

  private Object m_key;
  private String m_text;
  private String m_all;
  private Object m_rec;
  private Object m_master;
  private TriState m_active = TriState.UNDEFINED;
  private int m_maxRowCount;

  public LookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return null;
  }

  public boolean getConfiguredMasterRequired() {
    return false;
  }

  /**
   * The registered service of getConfiguredService(); null when none is configured or registered.
   */
  protected ILookupService getLookupService() {
    Class<? extends ILookupService> c = getConfiguredService();
    return c == null ? null : SERVICES.getService(c);
  }

  private boolean canRun() {
    return !(getConfiguredMasterRequired() && getMaster() == null) && getLookupService() != null;
  }

  public LookupRow[] getDataByKey() throws ProcessingException {
    if (getKey() == null || !canRun()) {
      return LookupRow.EMPTY_ARRAY;
    }
    return nvl(getLookupService().getDataByKey(this));
  }

  public LookupRow[] getDataByText() throws ProcessingException {
    if (!canRun()) {
      return LookupRow.EMPTY_ARRAY;
    }
    return nvl(getLookupService().getDataByText(this));
  }

  public LookupRow[] getDataByAll() throws ProcessingException {
    if (!canRun()) {
      return LookupRow.EMPTY_ARRAY;
    }
    return nvl(getLookupService().getDataByAll(this));
  }

  public LookupRow[] getDataByRec() throws ProcessingException {
    if (!canRun()) {
      return LookupRow.EMPTY_ARRAY;
    }
    return nvl(getLookupService().getDataByRec(this));
  }

  private static LookupRow[] nvl(LookupRow[] rows) {
    return rows == null ? LookupRow.EMPTY_ARRAY : rows;
  }

  public Object getKey() {
    return m_key;
  }

  public void setKey(Object key) {
    m_key = key;
  }

  /**
   * The key as a Long (a Number key converted, a key object's long through its no-argument unwrap(), a String key
   * parsed); null when there is no key.
   */
  public Long getKeyAsLong() {
    if (m_key == null) {
      return null;
    }
    if (m_key instanceof Number) {
      return ((Number) m_key).longValue();
    }
    try {
      Method unwrap = m_key.getClass().getMethod("unwrap");
      if (unwrap.getReturnType() == long.class) {
        return (Long) unwrap.invoke(m_key);
      }
    }
    catch (NoSuchMethodException e) {
      // not a key object: parsed below
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return Long.valueOf(m_key.toString().trim());
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getAll() {
    return m_all;
  }

  public void setAll(String all) {
    m_all = all;
  }

  public Object getRec() {
    return m_rec;
  }

  public void setRec(Object rec) {
    m_rec = rec;
  }

  public Object getMaster() {
    return m_master;
  }

  public void setMaster(Object master) {
    m_master = master;
  }

  public TriState getActive() {
    return m_active;
  }

  public void setActive(TriState active) {
    m_active = active == null ? TriState.UNDEFINED : active;
  }

  public int getMaxRowCount() {
    return m_maxRowCount;
  }

  public void setMaxRowCount(int maxRowCount) {
    m_maxRowCount = maxRowCount;
  }

  @Override
  public LookupCall clone() {
    try {
      return (LookupCall) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[key=" + m_key + ", text=" + m_text + ", all=" + m_all + ", rec=" + m_rec + ", master=" + m_master + "]";
  }
}
