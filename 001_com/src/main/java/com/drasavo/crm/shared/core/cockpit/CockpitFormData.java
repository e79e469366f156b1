package com.drasavo.crm.shared.core.cockpit;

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

  public class ReminderTable extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class WorkTable extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Forecast extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class SalesFunnel extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ScoreTable getScoreTable() {
    return getFieldByClass(ScoreTable.class);
  }

  public BudgetTable getBudgetTable() {
    return getFieldByClass(BudgetTable.class);
  }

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

    public static class ScoreTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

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

    @Override
    public BudgetTableRowData[] getRows() {
      return (BudgetTableRowData[]) super.getRows();
    }

    @Override
    public BudgetTableRowData rowAt(int index) {
      return (BudgetTableRowData) super.rowAt(index);
    }

    public static class BudgetTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

}
