/*
 * Holds the data of one resource entry, with value fields for time, expenses and material and the
 * ticket, business and activity it belongs to. Edited values sit in nested field data classes,
 * each fetched by class through getFieldByClass. The resource type, the key, the factured and
 * locked flags and a semaphore token are plain properties outside the field set. A history table
 * holds rows of ticket, activity and business keys.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ResourceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain Java property rather than field data, reached only through getResourceType and
   * setResourceType.
   */
  private Uid m_resourceType;
  private ResourceKey m_resourceKey;
  /**
   * Both flags are primitive booleans, so they read false until set and have no separate unset
   * state.
   */
  private boolean m_factured;
  private boolean m_locked;
  /**
   * Travels with the form data and is null until setSemaphore is called.
   */
  private SemaphoreToken m_semaphore;

  /**
   * Each nested class is both the field's identity and its value type. getEmployee fetches the
   * instance for this exact class, so two fields need two classes even when they hold the same
   * value type.
   */
  public static class Employee extends AbstractValueFieldData<EmployeeKey> {
    private static final long serialVersionUID = 1L;
  }

  public Employee getEmployee() {
    return getFieldByClass(Employee.class);
  }

  public static class ResourceDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ResourceDate getResourceDate() {
    return getFieldByClass(ResourceDate.class);
  }

  public static class Ticket extends AbstractValueFieldData<TicketKey> {
    private static final long serialVersionUID = 1L;
  }

  public Ticket getTicket() {
    return getFieldByClass(Ticket.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class Activity extends AbstractValueFieldData<ProjectActivityKey> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * Payable and billable values are Boolean objects, so besides true and false they can be null
   * while unset.
   */
  public static class ExpensePayable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ExpensePayable getExpensePayable() {
    return getFieldByClass(ExpensePayable.class);
  }

  /**
   * Expense and material each keep their own currency and exchange date field, so the two values
   * never share one currency setting.
   */
  public static class ExpenseCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseCurrency getExpenseCurrency() {
    return getFieldByClass(ExpenseCurrency.class);
  }

  public static class MaterialCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public MaterialCurrency getMaterialCurrency() {
    return getFieldByClass(MaterialCurrency.class);
  }

  public static class ExpenseExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseExchangeDate getExpenseExchangeDate() {
    return getFieldByClass(ExpenseExchangeDate.class);
  }

  public static class MaterialExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public MaterialExchangeDate getMaterialExchangeDate() {
    return getFieldByClass(MaterialExchangeDate.class);
  }

  public static class ExpenseType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseType getExpenseType() {
    return getFieldByClass(ExpenseType.class);
  }

  public Uid getResourceType() {
    return m_resourceType;
  }

  public void setResourceType(Uid resourceType) {
    m_resourceType = resourceType;
  }

  public void setResourceKey(ResourceKey resourceKey) {
    m_resourceKey = resourceKey;
  }

  public static class ExpenseMileageAllowance extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseMileageAllowance getExpenseMileageAllowance() {
    return getFieldByClass(ExpenseMileageAllowance.class);
  }

  public static class MaterialBillable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public MaterialBillable getMaterialBillable() {
    return getFieldByClass(MaterialBillable.class);
  }

  public static class ExpenseBillable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseBillable getExpenseBillable() {
    return getFieldByClass(ExpenseBillable.class);
  }

  public static class TimesheetText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TimesheetText getTimesheetText() {
    return getFieldByClass(TimesheetText.class);
  }

  /**
   * Duration and Costs hold BigDecimal, so a fractional value such as 1.25 keeps its exact decimal
   * digits instead of a binary approximation.
   */
  public static class Duration extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Duration getDuration() {
    return getFieldByClass(Duration.class);
  }

  public static class MaterialType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public MaterialType getMaterialType() {
    return getFieldByClass(MaterialType.class);
  }

  public static class Costs extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Costs getCosts() {
    return getFieldByClass(Costs.class);
  }

  /**
   * Mileage is a whole number held as Long and is null while no value is set.
   */
  public static class ExpenseMileage extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ExpenseMileage getExpenseMileage() {
    return getFieldByClass(ExpenseMileage.class);
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }

  public void setFactured(boolean factured) {
    m_factured = factured;
  }

  public boolean isFactured() {
    return m_factured;
  }

  public void setLocked(boolean locked) {
    m_locked = locked;
  }

  public boolean isLocked() {
    return m_locked;
  }

  /**
   * Table field data whose rows hold only ticket, activity and business keys, the same three key
   * types as the Ticket, Activity and Business value fields above.
   */
  public static class HistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public HistoryTableRowData addRow() {
      // The cast relies on the inherited addRow creating its row through createRow below.
      return (HistoryTableRowData) super.addRow();
    }

    @Override
    public HistoryTableRowData addRow(int rowState) {
      return (HistoryTableRowData) super.addRow(rowState);
    }

    @Override
    public HistoryTableRowData createRow() {
      return new HistoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return HistoryTableRowData.class;
    }

    @Override
    public HistoryTableRowData[] getRows() {
      // The cast needs the array built by the base class to use the component type from
      // getRowType, so getRowType must keep naming HistoryTableRowData.
      return (HistoryTableRowData[]) super.getRows();
    }

    @Override
    public HistoryTableRowData rowAt(int index) {
      return (HistoryTableRowData) super.rowAt(index);
    }

    /**
     * Any of the three keys may be null; the setters do no checks.
     */
    public static class HistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private TicketKey m_ticket;
      private ProjectActivityKey m_activity;
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }

      public void setActivity(ProjectActivityKey activity) {
        m_activity = activity;
      }

      public void setTicket(TicketKey ticket) {
        m_ticket = ticket;
      }

      public TicketKey getTicket() {
        return m_ticket;
      }

      public ProjectActivityKey getActivity() {
        return m_activity;
      }

      public BusinessKey getBusiness() {
        return m_business;
      }
    }
  }

  public HistoryTable getHistoryTable() {
    return getFieldByClass(HistoryTable.class);
  }

  /**
   * Stored as given; nothing here validates or releases the token.
   */
  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Field data without a value that only marks the box; getLockedByBox fetches it by class, like
   * the value fields.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

}
