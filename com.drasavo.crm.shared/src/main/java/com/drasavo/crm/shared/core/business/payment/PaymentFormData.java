/*
 * Holds the state of the payment form as data: each nested class holds one value, typed by its
 * generic argument, and is reached through getFieldByClass, while the payment key, document key,
 * invoice change date, invoice bytes and semaphore token are plain member properties. Two table
 * beans hold reminder and timesheet rows and narrow every inherited row accessor to their own row
 * class. The values cover the parties (business, customer company or person), money (currency,
 * exchange date, tax, invoice and payment amounts), numbering and dates, and a from/to date range
 * for timesheets.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.math.BigDecimal;

import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class PaymentFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each override casts the base result to RemindersTableRowData; the casts depend on createRow
   * and getRowType both naming that class, so changing one without the others fails at run time.
   */
  public static class RemindersTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RemindersTableRowData addRow() {
      return (RemindersTableRowData) super.addRow();
    }

    @Override
    public RemindersTableRowData addRow(int rowState) {
      return (RemindersTableRowData) super.addRow(rowState);
    }

    /**
     * The only place in this table where reminder rows are instantiated; its type is the one the
     * casts expect.
     */
    @Override
    public RemindersTableRowData createRow() {
      return new RemindersTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RemindersTableRowData.class;
    }

    @Override
    public RemindersTableRowData[] getRows() {
      // The cast applies to the whole array, not each element, so the array the base returns has
      // to be of the row type itself.
      return (RemindersTableRowData[]) super.getRows();
    }

    @Override
    public RemindersTableRowData rowAt(int index) {
      // Index checks are left to the base class; this only narrows the returned row.
      return (RemindersTableRowData) super.rowAt(index);
    }

    /**
     * One reminder entry with a type code, due and occurrence dates, and a term value; the setters
     * store their argument as is, null included.
     */
    public static class RemindersTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Type of the reminder as a Uid code value.
       */
      private Uid m_type;

      public Uid getType() {
        return m_type;
      }
      private Date m_dueOn;

      public Date getDueOn() {
        return m_dueOn;
      }
      private Date m_occuredOn;

      public Date getOccuredOn() {
        return m_occuredOn;
      }

      public void setType(Uid type) {
        m_type = type;
      }
      /**
       * Boxed Long, so the term can be absent (null) rather than 0.
       */
      private Long m_termD;

      public void setTermD(Long termD) {
        m_termD = termD;
      }

      public void setDueOn(Date dueOn) {
        m_dueOn = dueOn;
      }

      public void setOccuredOn(Date occuredOn) {
        m_occuredOn = occuredOn;
      }
    }
  }

  /**
   * Returns the reminders table registered in this form data under its class.
   */
  public RemindersTable getRemindersTable() {
    return getFieldByClass(RemindersTable.class);
  }

  /**
   * Same pattern as RemindersTable: every accessor is narrowed to TimesheetsTableRowData, and
   * createRow and getRowType have to stay in step with the casts.
   */
  public static class TimesheetsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TimesheetsTableRowData addRow() {
      return (TimesheetsTableRowData) super.addRow();
    }

    @Override
    public TimesheetsTableRowData addRow(int rowState) {
      return (TimesheetsTableRowData) super.addRow(rowState);
    }

    @Override
    public TimesheetsTableRowData createRow() {
      return new TimesheetsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TimesheetsTableRowData.class;
    }

    @Override
    public TimesheetsTableRowData[] getRows() {
      return (TimesheetsTableRowData[]) super.getRows();
    }

    @Override
    public TimesheetsTableRowData rowAt(int index) {
      return (TimesheetsTableRowData) super.rowAt(index);
    }

    /**
     * One timesheet entry: the resource key serves as id, followed by resource type, activity,
     * employee, ticket, costs with their currency, work date and text.
     */
    public static class TimesheetsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ResourceKey m_id;

      public ResourceKey getId() {
        return m_id;
      }
      /**
       * Amount in the row's own m_currency, a separate value from the form-level Currency field.
       */
      private BigDecimal m_costs;

      public BigDecimal getCosts() {
        return m_costs;
      }

      public void setId(ResourceKey id) {
        m_id = id;
      }
      private Uid m_resourceType;

      public void setResourceType(Uid resourceType) {
        m_resourceType = resourceType;
      }
      private String m_activity;

      public void setActivity(String activity) {
        m_activity = activity;
      }
      private EmployeeKey m_employee;

      public void setEmployee(EmployeeKey employee) {
        m_employee = employee;
      }
      private TicketKey m_ticketKey;

      public void setTicketKey(TicketKey ticketKey) {
        m_ticketKey = ticketKey;
      }

      public void setCosts(BigDecimal costs) {
        m_costs = costs;
      }
      private Uid m_currency;

      public void setCurrency(Uid currency) {
        m_currency = currency;
      }
      private Date m_workDate;

      public void setWorkDate(Date workDate) {
        m_workDate = workDate;
      }
      private String m_timesheetText;

      public void setTimesheetText(String timesheetText) {
        m_timesheetText = timesheetText;
      }
    }
  }

  public TimesheetsTable getTimesheetsTable() {
    return getFieldByClass(TimesheetsTable.class);
  }

  /**
   * The party fields hold domain keys, not names: Business a BusinessKey, and the two customer
   * fields below a CompanyKey and a PersonKey.
   */
  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class CustomerCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public CustomerCompany getCustomerCompany() {
    return getFieldByClass(CustomerCompany.class);
  }

  public static class CustomerPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public CustomerPerson getCustomerPerson() {
    return getFieldByClass(CustomerPerson.class);
  }

  /**
   * Currency, like BillingType below, holds a Uid code rather than text.
   */
  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  /**
   * Kept as BigDecimal, like the amounts below, so values are stored without binary floating-point
   * rounding.
   */
  public static class Tax extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Tax getTax() {
    return getFieldByClass(Tax.class);
  }

  public static class BillingType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BillingType getBillingType() {
    return getFieldByClass(BillingType.class);
  }
  /**
   * Identifies the payment; as a plain property it is not one of the fields found through
   * getFieldByClass.
   */
  private PaymentKey m_paymentKey;

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }

  public void setPaymentKey(PaymentKey paymentKey) {
    m_paymentKey = paymentKey;
  }

  /**
   * InvoiceNo and PaymentNo below are Long numbers, kept apart from the PaymentKey in
   * m_paymentKey.
   */
  public static class InvoiceNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceNo getInvoiceNo() {
    return getFieldByClass(InvoiceNo.class);
  }

  /**
   * Invoice and payment amounts are separate BigDecimal fields; this class does not relate one to
   * the other.
   */
  public static class InvoiceAmount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceAmount getInvoiceAmount() {
    return getFieldByClass(InvoiceAmount.class);
  }

  public static class InvoiceDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceDate getInvoiceDate() {
    return getFieldByClass(InvoiceDate.class);
  }

  public static class PaymentNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentNo getPaymentNo() {
    return getFieldByClass(PaymentNo.class);
  }

  public static class PaymentAmount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentAmount getPaymentAmount() {
    return getFieldByClass(PaymentAmount.class);
  }

  public static class PaymentDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentDate getPaymentDate() {
    return getFieldByClass(PaymentDate.class);
  }

  public static class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  /**
   * Sent holds a Date, not a flag.
   */
  public static class Sent extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Sent getSent() {
    return getFieldByClass(Sent.class);
  }
  private DocumentKey m_documentKey;

  public void setDocumentKey(DocumentKey documentKey) {
    m_documentKey = documentKey;
  }

  /**
   * Invoice holds a String, separate from the invoice bytes kept in m_invoiceContent.
   */
  public static class Invoice extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Invoice getInvoice() {
    return getFieldByClass(Invoice.class);
  }
  private Date m_invoiceChangeDate;

  public void setInvoiceChangeDate(Date invoiceChangeDate) {
    m_invoiceChangeDate = invoiceChangeDate;
  }

  /**
   * With TimesheetsTo it bounds a date range; nothing in this class checks that From is on or
   * before To.
   */
  public static class TimesheetsFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimesheetsFrom getTimesheetsFrom() {
    return getFieldByClass(TimesheetsFrom.class);
  }

  public static class TimesheetsTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimesheetsTo getTimesheetsTo() {
    return getFieldByClass(TimesheetsTo.class);
  }
  private Object m_currency;
  private Date m_exchangeDate;
  /**
   * getInvoiceContent returns this array itself, so a caller that changes its bytes changes this
   * form data too.
   */
  private byte[] m_invoiceContent;

  public byte[] getInvoiceContent() {
    return m_invoiceContent;
  }

  public Date getInvoiceChangeDate() {
    return m_invoiceChangeDate;
  }

  public DocumentKey getDocumentKey() {
    return m_documentKey;
  }
  /**
   * Token stored by setSemaphore; this class only keeps it.
   */
  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Carries no typed value, unlike the value fields; its content comes from AbstractFormFieldData.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Inherits all its content from AbstractTimemachineTableBoxData.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
