/*
 * Table page data with one row per entry, holding a sort number, a reaction Uid, a reaction count
 * and an average reaction time. The page-level overrides only narrow return types. Their casts
 * hold because createRow and getRowType both name ActionReactionTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.math.BigInteger;

public class ActionReactionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionReactionTableRowData addRow() {
    return (ActionReactionTableRowData) super.addRow();
  }

  @Override
  public ActionReactionTableRowData addRow(int rowState) {
    return (ActionReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionReactionTableRowData createRow() {
    return new ActionReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionReactionTableRowData.class;
  }

  @Override
  public ActionReactionTableRowData[] getRows() {
    return (ActionReactionTableRowData[]) super.getRows();
  }

  @Override
  public ActionReactionTableRowData rowAt(int index) {
    return (ActionReactionTableRowData) super.rowAt(index);
  }

  public static class ActionReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a row can have no sort value and hold null.
     */
    private Integer m_sort;

    public Integer getSort() {
      return m_sort;
    }

    public void setSort(Integer sort) {
      m_sort = sort;
    }
    private Uid m_reaction;

    public Uid getReaction() {
      return m_reaction;
    }

    public void setReaction(Uid reaction) {
      m_reaction = reaction;
    }
    /**
     * BigInteger holds any count size without overflow; it stays null until set.
     */
    private BigInteger m_reactions;

    public BigInteger getReactions() {
      return m_reactions;
    }

    public void setReactions(BigInteger reactions) {
      m_reactions = reactions;
    }
    /**
     * BigDecimal keeps the average exact; it stays null until set.
     */
    private BigDecimal m_avgReactionTimeD;

    public BigDecimal getAvgReactionTimeD() {
      return m_avgReactionTimeD;
    }

    public void setAvgReactionTimeD(BigDecimal avgReactionTimeD) {
      m_avgReactionTimeD = avgReactionTimeD;
    }
  }
}
