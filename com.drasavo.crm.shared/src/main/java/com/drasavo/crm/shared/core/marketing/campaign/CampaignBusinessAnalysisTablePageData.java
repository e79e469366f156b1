/*
 * Concrete business analysis page on the channel analysis base. It supplies the createRow and
 * getRowType the base leaves open, both naming CampaignBusinessAnalysisTableRowData, so the
 * inherited casts succeed. Its rows add four Integer columns, yellow, green, blue and other, to
 * the shared ones.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignBusinessAnalysisTablePageData extends AbstractCampaignChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignBusinessAnalysisTableRowData addRow() {
    return (CampaignBusinessAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignBusinessAnalysisTableRowData addRow(int rowState) {
    return (CampaignBusinessAnalysisTableRowData) super.addRow(rowState);
  }

  /**
   * The inherited addRow calls this for every new row; returning any other class would break the
   * casts in addRow and rowAt.
   */
  @Override
  public CampaignBusinessAnalysisTableRowData createRow() {
    return new CampaignBusinessAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignBusinessAnalysisTableRowData.class;
  }

  @Override
  public CampaignBusinessAnalysisTableRowData[] getRows() {
    return (CampaignBusinessAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignBusinessAnalysisTableRowData rowAt(int index) {
    return (CampaignBusinessAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignBusinessAnalysisTableRowData extends AbstractCampaignChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * All four columns are boxed Integers that start null, so summing them needs a null check, or
     * unboxing throws NullPointerException.
     */
    private Integer m_yellow;

    public Integer getYellow() {
      return m_yellow;
    }
    private Integer m_green;

    public Integer getGreen() {
      return m_green;
    }
    private Integer m_blue;

    public Integer getBlue() {
      return m_blue;
    }
    private Integer m_other;

    public Integer getOther() {
      return m_other;
    }

    public void setYellow(Integer yellow) {
      m_yellow = yellow;
    }

    public void setGreen(Integer green) {
      m_green = green;
    }

    public void setBlue(Integer blue) {
      m_blue = blue;
    }

    public void setOther(Integer other) {
      m_other = other;
    }
  }
}
