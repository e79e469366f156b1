package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MonthlyTimesheetForCustomersFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private String m_languageIso;
  private String m_template;
  private String m_templateExpense;
  private Object[][] m_workTable;
  private Object[][] m_expenseTable;
  private Object[][] m_docVariables;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class Activity extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  public static class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public static class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public void setLanguageIso(String languageIso) {
    m_languageIso = languageIso;
  }

  public void setTemplate(String template) {
    m_template = template;
  }

  public void setTemplateExpense(String templateExpense) {
    m_templateExpense = templateExpense;
  }

  public void setWorkTable(Object[][] workTable) {
    m_workTable = workTable;
  }

  public void setExpenseTable(Object[][] expenseTable) {
    m_expenseTable = expenseTable;
  }

  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }

  public String getLanguageIso() {
    return m_languageIso;
  }

  public String getTemplate() {
    return m_template;
  }

  public String getTemplateExpense() {
    return m_templateExpense;
  }

  public static class ExpenseTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ExpenseTableRowData addRow() {
      return (ExpenseTableRowData) super.addRow();
    }

    @Override
    public ExpenseTableRowData addRow(int rowState) {
      return (ExpenseTableRowData) super.addRow(rowState);
    }

    @Override
    public ExpenseTableRowData createRow() {
      return new ExpenseTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ExpenseTableRowData.class;
    }

    @Override
    public ExpenseTableRowData[] getRows() {
      return (ExpenseTableRowData[]) super.getRows();
    }

    @Override
    public ExpenseTableRowData rowAt(int index) {
      return (ExpenseTableRowData) super.rowAt(index);
    }

    public static class ExpenseTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ExpenseTable getExpenseTable() {
    return getFieldByClass(ExpenseTable.class);
  }

  public static class WorkTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public WorkTableRowData addRow() {
      return (WorkTableRowData) super.addRow();
    }

    @Override
    public WorkTableRowData addRow(int rowState) {
      return (WorkTableRowData) super.addRow(rowState);
    }

    @Override
    public WorkTableRowData createRow() {
      return new WorkTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return WorkTableRowData.class;
    }

    @Override
    public WorkTableRowData[] getRows() {
      return (WorkTableRowData[]) super.getRows();
    }

    @Override
    public WorkTableRowData rowAt(int index) {
      return (WorkTableRowData) super.rowAt(index);
    }

    public static class WorkTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public WorkTable getWorkTable() {
    return getFieldByClass(WorkTable.class);
  }

  public Object[][] getDocVariables() {
    return m_docVariables;
  }
}
