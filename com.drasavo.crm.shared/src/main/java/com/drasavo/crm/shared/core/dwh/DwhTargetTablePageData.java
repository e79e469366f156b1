/*
 * Carries the rows of the target table page between server and client: the page data extends the
 * Scout table page data and narrows each row accessor to DwhTargetTableRowData by casting what the
 * base class returns. The casts hold only because createRow and getRowType both name the nested
 * row class, so changing one without the other makes addRow, getRows or rowAt fail with a
 * ClassCastException. Each row holds a user or a group, the old target and actual values, a new
 * target, and twelve monthly targets as BigDecimal, any of which may be null.
 */
package com.drasavo.crm.shared.core.dwh;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhTargetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhTargetTableRowData addRow() {
    // The base class creates the row through createRow, so this cast relies on createRow returning
    // DwhTargetTableRowData.
    return (DwhTargetTableRowData) super.addRow();
  }

  @Override
  public DwhTargetTableRowData addRow(int rowState) {
    return (DwhTargetTableRowData) super.addRow(rowState);
  }

  @Override
  public DwhTargetTableRowData createRow() {
    // Builds every row the base class adds; a subclass returning another row type would break the
    // casts in addRow and rowAt.
    return new DwhTargetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The row type must stay in step with createRow, because getRows casts the array the base
    // class builds to DwhTargetTableRowData[].
    return DwhTargetTableRowData.class;
  }

  @Override
  public DwhTargetTableRowData[] getRows() {
    // Works only if the array's runtime type is DwhTargetTableRowData[]; an array of the plain
    // base row type would fail this cast.
    return (DwhTargetTableRowData[]) super.getRows();
  }

  @Override
  public DwhTargetTableRowData rowAt(int index) {
    return (DwhTargetTableRowData) super.rowAt(index);
  }

  /**
   * Holds one row of the target table as plain fields with getters and setters and no checks, so
   * every value may be null.
   */
  public static class DwhTargetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * The monthly targets are declared from December to January, but their order here has no
     * effect; each month has its own getter and setter.
     */
    private BigDecimal m_targetDec;
    private BigDecimal m_targetNov;
    private BigDecimal m_targetOct;
    private BigDecimal m_targetSep;
    private BigDecimal m_targetAug;
    private BigDecimal m_targetJul;
    private BigDecimal m_targetJun;
    private BigDecimal m_targetMay;
    private BigDecimal m_targetApr;
    private BigDecimal m_targetMar;
    private BigDecimal m_targetFeb;
    private BigDecimal m_targetJan;
    /**
     * The new target stands beside the old target and the old actual value, so a row can show last
     * period's figures next to the target being set.
     */
    private BigDecimal m_targetValueNew;
    private BigDecimal m_actualValueOld;
    private BigDecimal m_targetValueOld;
    /**
     * The user a row's targets belong to; rows grouped by group use groupId and groupDisplay
     * instead.
     */
    private UserKey m_user;
    private String m_groupDisplay;
    /**
     * Group key, kept apart from groupDisplay, which is the text shown for it.
     */
    private Long m_groupId;

    public Long getGroupId() {
      return m_groupId;
    }

    public void setGroupId(Long groupId) {
      m_groupId = groupId;
    }

    public String getGroupDisplay() {
      return m_groupDisplay;
    }

    public void setGroupDisplay(String groupDisplay) {
      m_groupDisplay = groupDisplay;
    }

    public UserKey getUser() {
      return m_user;
    }

    public void setUser(UserKey user) {
      m_user = user;
    }

    public BigDecimal getTargetValueOld() {
      return m_targetValueOld;
    }

    public void setTargetValueOld(BigDecimal targetValueOld) {
      m_targetValueOld = targetValueOld;
    }

    public BigDecimal getActualValueOld() {
      return m_actualValueOld;
    }

    public void setActualValueOld(BigDecimal actualValueOld) {
      m_actualValueOld = actualValueOld;
    }

    public BigDecimal getTargetValueNew() {
      return m_targetValueNew;
    }

    public void setTargetValueNew(BigDecimal targetValueNew) {
      m_targetValueNew = targetValueNew;
    }

    public BigDecimal getTargetJan() {
      return m_targetJan;
    }

    public void setTargetJan(BigDecimal targetJan) {
      m_targetJan = targetJan;
    }

    public BigDecimal getTargetFeb() {
      return m_targetFeb;
    }

    public void setTargetFeb(BigDecimal targetFeb) {
      m_targetFeb = targetFeb;
    }

    public BigDecimal getTargetMar() {
      return m_targetMar;
    }

    public void setTargetMar(BigDecimal targetMar) {
      m_targetMar = targetMar;
    }

    public BigDecimal getTargetApr() {
      return m_targetApr;
    }

    public void setTargetApr(BigDecimal targetApr) {
      m_targetApr = targetApr;
    }

    public BigDecimal getTargetMay() {
      return m_targetMay;
    }

    public void setTargetMay(BigDecimal targetMay) {
      m_targetMay = targetMay;
    }

    public BigDecimal getTargetJun() {
      return m_targetJun;
    }

    public void setTargetJun(BigDecimal targetJun) {
      m_targetJun = targetJun;
    }

    public BigDecimal getTargetJul() {
      return m_targetJul;
    }

    public void setTargetJul(BigDecimal targetJul) {
      m_targetJul = targetJul;
    }

    public BigDecimal getTargetAug() {
      return m_targetAug;
    }

    public void setTargetAug(BigDecimal targetAug) {
      m_targetAug = targetAug;
    }

    public BigDecimal getTargetSep() {
      return m_targetSep;
    }

    public void setTargetSep(BigDecimal targetSep) {
      m_targetSep = targetSep;
    }

    public BigDecimal getTargetOct() {
      return m_targetOct;
    }

    public void setTargetOct(BigDecimal targetOct) {
      m_targetOct = targetOct;
    }

    public BigDecimal getTargetNov() {
      return m_targetNov;
    }

    public void setTargetNov(BigDecimal targetNov) {
      m_targetNov = targetNov;
    }

    public BigDecimal getTargetDec() {
      return m_targetDec;
    }

    public void setTargetDec(BigDecimal targetDec) {
      m_targetDec = targetDec;
    }
  }
}
