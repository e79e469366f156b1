package com.drasavo.crm.shared.core.dwh;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhTargetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhTargetTableRowData addRow() {
    return (DwhTargetTableRowData) super.addRow();
  }

  @Override
  public DwhTargetTableRowData addRow(int rowState) {
    return (DwhTargetTableRowData) super.addRow(rowState);
  }

  @Override
  public DwhTargetTableRowData createRow() {
    return new DwhTargetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DwhTargetTableRowData.class;
  }

  @Override
  public DwhTargetTableRowData[] getRows() {
    return (DwhTargetTableRowData[]) super.getRows();
  }

  @Override
  public DwhTargetTableRowData rowAt(int index) {
    return (DwhTargetTableRowData) super.rowAt(index);
  }

  public static class DwhTargetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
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
    private BigDecimal m_targetValueNew;
    private BigDecimal m_actualValueOld;
    private BigDecimal m_targetValueOld;
    private UserKey m_user;
    private String m_groupDisplay;
    private Long m_groupId;

    public void setGroupId(Long groupId) {
      m_groupId = groupId;
    }

    public void setGroupDisplay(String groupDisplay) {
      m_groupDisplay = groupDisplay;
    }

    public void setUser(UserKey user) {
      m_user = user;
    }

    public void setTargetValueOld(BigDecimal targetValueOld) {
      m_targetValueOld = targetValueOld;
    }

    public void setActualValueOld(BigDecimal actualValueOld) {
      m_actualValueOld = actualValueOld;
    }

    public void setTargetValueNew(BigDecimal targetValueNew) {
      m_targetValueNew = targetValueNew;
    }

    public void setTargetJan(BigDecimal targetJan) {
      m_targetJan = targetJan;
    }

    public void setTargetFeb(BigDecimal targetFeb) {
      m_targetFeb = targetFeb;
    }

    public void setTargetMar(BigDecimal targetMar) {
      m_targetMar = targetMar;
    }

    public void setTargetApr(BigDecimal targetApr) {
      m_targetApr = targetApr;
    }

    public void setTargetMay(BigDecimal targetMay) {
      m_targetMay = targetMay;
    }

    public void setTargetJun(BigDecimal targetJun) {
      m_targetJun = targetJun;
    }

    public void setTargetJul(BigDecimal targetJul) {
      m_targetJul = targetJul;
    }

    public void setTargetAug(BigDecimal targetAug) {
      m_targetAug = targetAug;
    }

    public void setTargetSep(BigDecimal targetSep) {
      m_targetSep = targetSep;
    }

    public void setTargetOct(BigDecimal targetOct) {
      m_targetOct = targetOct;
    }

    public void setTargetNov(BigDecimal targetNov) {
      m_targetNov = targetNov;
    }

    public void setTargetDec(BigDecimal targetDec) {
      m_targetDec = targetDec;
    }
  }
}
