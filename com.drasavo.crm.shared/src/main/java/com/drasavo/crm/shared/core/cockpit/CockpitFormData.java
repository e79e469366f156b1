/*
 * Form data of the cockpit, holding six fields: two reminder tables with the row layout of
 * AbstractReminderTableData, two value fields of type Object, a score table and a budget table.
 * Each getter looks its field up by class with getFieldByClass rather than keeping a reference.
 * The field classes are inner (non-static) classes of the form data, while the row classes are
 * static nested classes of their tables. ICockpitProcessService returns AbstractReminderTableData
 * from loadWorkTable and loadReminderTable, which is the type these two tables share.
 */
package com.drasavo.crm.shared.core.cockpit;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Cockpit form data.
 */
public class CockpitFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ReminderTable getReminderTable() {
    return getFieldByClass(ReminderTable.class);
  }

  public WorkTable getWorkTable() {
    return getFieldByClass(WorkTable.class);
  }

  public Forecast getForecast() {
    return getFieldByClass(Forecast.class);
  }

  public SalesFunnel getSalesFunnel() {
    return getFieldByClass(SalesFunnel.class);
  }

  /**
   * Adds nothing to AbstractReminderTableData; the separate class gives the field its own lookup
   * key for getFieldByClass.
   */
  public class ReminderTable extends AbstractReminderTableData {
    private static final long serialVersionUID = 1L;
  }

  public class WorkTable extends AbstractReminderTableData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed Object, so readers must cast the value to whatever type the loader stored.
   */
  public class Forecast extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like Forecast, an Object value with no narrower type.
   */
  public class SalesFunnel extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ScoreTable getScoreTable() {
    return getFieldByClass(ScoreTable.class);
  }

  public BudgetTable getBudgetTable() {
    return getFieldByClass(BudgetTable.class);
  }

  /**
   * Each override narrows a base class return type to ScoreTableRowData; createRow and getRowType
   * must stay in step for the casts to hold.
   */
  public class ScoreTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ScoreTableRowData addRow() {
      return (ScoreTableRowData) super.addRow();
    }

    @Override
    public ScoreTableRowData addRow(int rowState) {
      return (ScoreTableRowData) super.addRow(rowState);
    }

    @Override
    public ScoreTableRowData createRow() {
      return new ScoreTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ScoreTableRowData.class;
    }

    @Override
    public ScoreTableRowData[] getRows() {
      return (ScoreTableRowData[]) super.getRows();
    }

    @Override
    public ScoreTableRowData rowAt(int index) {
      return (ScoreTableRowData) super.rowAt(index);
    }

    /**
     * One score line: a Uid named index, two period values and a target score, with all values
     * except the Uid held as BigDecimal and all null until set.
     */
    public static class ScoreTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_index;

      public Uid getIndex() {
        return m_index;
      }

      public void setIndex(Uid index) {
        m_index = index;
      }

      private BigDecimal m_period1;

      public BigDecimal getPeriod1() {
        return m_period1;
      }

      public void setPeriod1(BigDecimal period1) {
        m_period1 = period1;
      }

      private BigDecimal m_period2;

      public BigDecimal getPeriod2() {
        return m_period2;
      }

      public void setPeriod2(BigDecimal period2) {
        m_period2 = period2;
      }

      private BigDecimal m_targetScore;

      public BigDecimal getTargetScore() {
        return m_targetScore;
      }

      public void setTargetScore(BigDecimal targetScore) {
        m_targetScore = targetScore;
      }
    }
  }

  /**
   * Follows the same pattern as ScoreTable, with BudgetTableRowData as the row type.
   */
  public class BudgetTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BudgetTableRowData addRow() {
      return (BudgetTableRowData) super.addRow();
    }

    @Override
    public BudgetTableRowData addRow(int rowState) {
      return (BudgetTableRowData) super.addRow(rowState);
    }

    @Override
    public BudgetTableRowData createRow() {
      return new BudgetTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return BudgetTableRowData.class;
    }

    /**
     * Works only if the base class sizes its array by getRowType, which names BudgetTableRowData
     * here.
     */
    @Override
    public BudgetTableRowData[] getRows() {
      return (BudgetTableRowData[]) super.getRows();
    }

    @Override
    public BudgetTableRowData rowAt(int index) {
      return (BudgetTableRowData) super.rowAt(index);
    }

    /**
     * One budget line: a Double id, a company text, and budget, turnover and previous turnover as
     * BigDecimal, all null until set.
     */
    public static class BudgetTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Double m_id;

      public Double getId() {
        return m_id;
      }

      public void setId(Double id) {
        m_id = id;
      }

      private String m_company;

      public String getCompany() {
        return m_company;
      }

      public void setCompany(String company) {
        m_company = company;
      }

      private BigDecimal m_budget;

      public BigDecimal getBudget() {
        return m_budget;
      }

      public void setBudget(BigDecimal budget) {
        m_budget = budget;
      }

      private BigDecimal m_turnover;

      public BigDecimal getTurnover() {
        return m_turnover;
      }

      public void setTurnover(BigDecimal turnover) {
        m_turnover = turnover;
      }

      private BigDecimal m_turnoverPrevious;

      public BigDecimal getTurnoverPrevious() {
        return m_turnoverPrevious;
      }

      public void setTurnoverPrevious(BigDecimal turnoverPrevious) {
        m_turnoverPrevious = turnoverPrevious;
      }
    }
  }

}
