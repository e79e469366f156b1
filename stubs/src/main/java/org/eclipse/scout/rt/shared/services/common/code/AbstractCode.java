/*
 * Stand-in for the framework's code base class, written from the project's callers: a code is either declared as
 * an inner class of its code type (configured through getId()/getConfigured*()) or built from a CodeRow.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCode<T> implements ICode<T> {
  private static final long serialVersionUID = 1L;

  private CodeRow m_row;
  private ICodeType m_codeType;
  private ICode<T> m_parentCode;
  private final Map<T, ICode<T>> m_childCodes = new LinkedHashMap<T, ICode<T>>();
  private boolean m_initialized;

  public AbstractCode() {
  }

  public AbstractCode(CodeRow row) {
    m_row = row;
    m_initialized = true;
  }

  /**
   * Builds the row from the configuration and creates the inner child codes. Called by the owning code type.
   */
  @SuppressWarnings("unchecked")
  void initCode(ICodeType codeType) {
    m_codeType = codeType;
    if (!m_initialized) {
      m_initialized = true;
      CodeRow row = new CodeRow(getId(), getConfiguredText());
      row.setIconId(getConfiguredIconId());
      row.setBackgroundColor(getConfiguredBackgroundColor());
      row.setForegroundColor(getConfiguredForegroundColor());
      row.setActive(getConfiguredActive());
      m_row = row;
      for (AbstractCode<T> child : CodeUtility.<T> createInnerCodes(this)) {
        addChildCodeInternal(child);
      }
    }
    for (ICode<T> child : m_childCodes.values()) {
      ((AbstractCode<T>) child).initCode(codeType);
    }
  }

  void addChildCodeInternal(AbstractCode<T> child) {
    child.m_parentCode = this;
    m_childCodes.put(child.getId(), child);
  }

  public String getConfiguredText() {
    return null;
  }

  public String getConfiguredIconId() {
    return null;
  }

  public String getConfiguredBackgroundColor() {
    return null;
  }

  public String getConfiguredForegroundColor() {
    return null;
  }

  public boolean getConfiguredActive() {
    return true;
  }

  public boolean getConfiguredEnabled() {
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T getId() {
    return m_row == null ? null : (T) m_row.getKey();
  }

  @Override
  public String getText() {
    return m_row == null ? getConfiguredText() : m_row.getText();
  }

  @Override
  public String getIconId() {
    return m_row == null ? getConfiguredIconId() : m_row.getIconId();
  }

  @Override
  public String getTooltipText() {
    return m_row == null ? null : m_row.getTooltipText();
  }

  @Override
  public String getBackgroundColor() {
    return m_row == null ? null : m_row.getBackgroundColor();
  }

  @Override
  public String getForegroundColor() {
    return m_row == null ? null : m_row.getForegroundColor();
  }

  @Override
  public String getFont() {
    return m_row == null ? null : m_row.getFont();
  }

  @Override
  public boolean isActive() {
    return m_row == null ? getConfiguredActive() : m_row.isActive();
  }

  @Override
  public boolean isEnabled() {
    return getConfiguredEnabled();
  }

  @Override
  public String getExtKey() {
    return m_row == null ? null : m_row.getExtKey();
  }

  @Override
  public Number getValue() {
    return m_row == null ? null : m_row.getValue();
  }

  @Override
  public ICodeType getCodeType() {
    return m_codeType;
  }

  @Override
  public ICode<T> getParentCode() {
    return m_parentCode;
  }

  @Override
  public ICode<T>[] getChildCodes() {
    return getChildCodes(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ICode<T>[] getChildCodes(boolean activeOnly) {
    List<ICode<T>> list = new ArrayList<ICode<T>>();
    for (ICode<T> c : m_childCodes.values()) {
      if (!activeOnly || c.isActive()) {
        list.add(c);
      }
    }
    return list.toArray(new ICode[list.size()]);
  }

  ICode<T> getChildCode(Object id) {
    ICode<T> c = m_childCodes.get(id);
    if (c != null) {
      return c;
    }
    for (ICode<T> child : m_childCodes.values()) {
      c = ((AbstractCode<T>) child).getChildCode(id);
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  ICode<T> getChildCodeByExtKey(Object extKey) {
    for (ICode<T> child : m_childCodes.values()) {
      if (extKey != null && extKey.equals(child.getExtKey())) {
        return child;
      }
      ICode<T> c = ((AbstractCode<T>) child).getChildCodeByExtKey(extKey);
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  /**
   * Visits this code, then (unless the visitor returns false) its children.
   */
  void visit(ICodeVisitor visitor, int level, boolean activeOnly) {
    if (!visitor.visit(this, level)) {
      return;
    }
    for (ICode<T> child : getChildCodes(activeOnly)) {
      ((AbstractCode<T>) child).visit(visitor, level + 1, activeOnly);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + ", text=" + getText() + "]";
  }
}
