/*
 * Adapts a CoreCodeRow to the ICoreCode interface: most getters read straight through to the
 * wrapped row. The code type, parent code and children are linked afterwards through
 * package-private setters, so only code in this package can build the tree. Until those links are
 * set, getCodeType and getParentCode return null and the child list is empty.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code built from a {@link CoreCodeRow}; the code type links parents and children.
 */
public class CoreCode implements ICoreCode {
  private static final long serialVersionUID = 1L;

  private final CoreCodeRow m_row;
  private ICodeType m_codeType;
  private ICoreCode m_parentCode;
  /**
   * Children keep the order in which addChildCode was called, and a child added twice appears
   * twice.
   */
  private final List<ICoreCode> m_childCodes = new ArrayList<ICoreCode>();

  public CoreCode(CoreCodeRow row) {
    m_row = row;
  }

  protected CoreCodeRow getRow() {
    return m_row;
  }

  void setCodeType(ICodeType codeType) {
    m_codeType = codeType;
  }

  void setParentCode(ICoreCode parentCode) {
    m_parentCode = parentCode;
  }

  void addChildCode(ICoreCode child) {
    m_childCodes.add(child);
  }

  @Override
  public Uid getId() {
    return m_row.getKey();
  }

  @Override
  public String getText() {
    return m_row.getText();
  }

  @Override
  public String getIconId() {
    return m_row.getIconId();
  }

  @Override
  public String getTooltipText() {
    return m_row.getTooltipText();
  }

  @Override
  public String getBackgroundColor() {
    return m_row.getBackgroundColor();
  }

  @Override
  public String getForegroundColor() {
    return m_row.getForegroundColor();
  }

  @Override
  public String getFont() {
    return m_row.getFont();
  }

  @Override
  public boolean isActive() {
    return m_row.isActive();
  }

  /**
   * Always true, whatever the row holds; only isActive reflects the row.
   */
  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public String getExtKey() {
    return m_row.getExtKey();
  }

  @Override
  public Number getValue() {
    return m_row.getValue();
  }

  @Override
  public Uid getValueUid() {
    return m_row.getValueUid();
  }

  @Override
  public Integer getSortNo() {
    return m_row.getSortNo();
  }

  @Override
  public String getShortcut() {
    return m_row.getShortcut();
  }

  @Override
  public String getDescription() {
    return m_row.getDescription();
  }

  @Override
  public ICodeType getCodeType() {
    return m_codeType;
  }

  @Override
  public ICoreCode getParentCode() {
    return m_parentCode;
  }

  /**
   * The no-argument form returns only active children.
   */
  @Override
  public ICoreCode[] getChildCodes() {
    return getChildCodes(true);
  }

  /**
   * Builds a fresh array on each call, so callers may change it without touching m_childCodes. For
   * example, children A (active) and B (inactive) give [A] for true and [A, B] for false.
   */
  @Override
  public ICoreCode[] getChildCodes(boolean activeOnly) {
    List<ICoreCode> list = new ArrayList<ICoreCode>();
    for (ICoreCode c : m_childCodes) {
      if (!activeOnly || c.isActive()) {
        list.add(c);
      }
    }
    return list.toArray(new ICoreCode[list.size()]);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getId() + " " + getText() + "]";
  }
}
