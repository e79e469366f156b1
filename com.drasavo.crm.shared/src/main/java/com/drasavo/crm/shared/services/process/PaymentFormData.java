/*
 * Carries the values of a payment form as nested field data objects, plus four plain bean
 * properties kept beside them. Each typed getter looks up its nested field object by class through
 * AbstractFormData, so callers read and write values through that object rather than through
 * members of this class. Most nested classes hold one typed value. The two table classes hold
 * rows, and their named per-row accessors and their generic getValueAt/setValueAt pair share the
 * same column indexes, which must stay in step with getColumnCount.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class PaymentFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PaymentFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Plain property rather than a field data entry, so getFieldByClass cannot reach it; only its
   * getter and setter touch it, and it is null until set.
   */
  private Long m_paymentNr;
  private Long m_documentNr;
  private byte[] m_invoiceContent;
  private Date m_invoiceChangeDate;

  public PaymentFormData(){

  }

  public Long getPaymentNr() {
    return m_paymentNr;
  }

  public void setPaymentNr(Long paymentNr) {
    m_paymentNr = paymentNr;
  }

  public Long getDocumentNr() {
    return m_documentNr;
  }

  public void setDocumentNr(Long documentNr) {
    m_documentNr = documentNr;
  }

  public byte[] getInvoiceContent() {
    return m_invoiceContent;
  }

  /**
   * The parameter has the same name as the field, so the this. prefix is what makes the assignment
   * reach the field; without it the parameter would be assigned to itself. The array reference is
   * kept as given, so later changes the caller makes to that array show through getInvoiceContent.
   */
  public void setInvoiceContent(byte[] m_invoiceContent) {
    this.m_invoiceContent = m_invoiceContent;
  }

  public Date getInvoiceChangeDate() {
    return m_invoiceChangeDate;
  }

  /**
   * Same name shadowing as setInvoiceContent, so this. is required; the mutable Date is stored by
   * reference.
   */
  public void setInvoiceChangeDate(Date m_invoiceChangeDate) {
    this.m_invoiceChangeDate = m_invoiceChangeDate;
  }

  /**
   * Looks up the nested BillingType instance by its class; every field getter below uses the same
   * lookup, so a renamed nested class needs its getter changed with it.
   */
  public BillingType getBillingType() {
    return getFieldByClass(BillingType.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public VATPercent getVATPercent() {
    return getFieldByClass(VATPercent.class);
  }

  public InvoiceNo getInvoiceNo() {
    return getFieldByClass(InvoiceNo.class);
  }

  public InvoiceDate getInvoiceDate() {
    return getFieldByClass(InvoiceDate.class);
  }

  public InvoiceAmount getInvoiceAmount() {
    return getFieldByClass(InvoiceAmount.class);
  }

  public AmountExclVAT getAmountExclVAT() {
    return getFieldByClass(AmountExclVAT.class);
  }

  public Sent getSent() {
    return getFieldByClass(Sent.class);
  }

  public Invoice getInvoice() {
    return getFieldByClass(Invoice.class);
  }

  public TimesheetsFrom getTimesheetsFrom() {
    return getFieldByClass(TimesheetsFrom.class);
  }

  public TimesheetsTo getTimesheetsTo() {
    return getFieldByClass(TimesheetsTo.class);
  }

  /**
   * Returns the PaymentNo field object, which is separate from the m_paymentNr property; no code
   * here copies one into the other.
   */
  public PaymentNo getPaymentNo() {
    return getFieldByClass(PaymentNo.class);
  }

  public PaymentDate getPaymentDate() {
    return getFieldByClass(PaymentDate.class);
  }

  public PaymentAmount getPaymentAmount() {
    return getFieldByClass(PaymentAmount.class);
  }

  public RemindersTable getRemindersTable() {
    return getFieldByClass(RemindersTable.class);
  }

  public TimesheetsTable getTimesheetsTable() {
    return getFieldByClass(TimesheetsTable.class);
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  /**
   * Order values set the sort order of the fields, stepping by ten so a field can be placed
   * between two others.
   */
  @Order(10)
  public class BillingType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Written as 40.0 but ranks the same as 40, so the mixed styles keep the sequence 10, 20, 30,
   * 40, 50.
   */
  @Order(40.0)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class VATPercent extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class InvoiceNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80.0)
  public class InvoiceDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class InvoiceAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100)
  public class AmountExclVAT extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class Sent extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120.0)
  public class Invoice extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(130)
  public class TimesheetsFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(140)
  public class TimesheetsTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(150)
  public class PaymentNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(160)
  public class PaymentDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(170)
  public class PaymentAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Rows of four cells: 0 Type as Long, 1 TermD as Long, 2 DueOn as Date, 3 OccuredOn as Date.
   * Each named accessor reads or writes the cell at its fixed index, and its cast throws
   * ClassCastException if the cell holds another type.
   */
  @Order(180)
  public class RemindersTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setType(int row, Long Type) {
      setValueInternal(row, 0, Type);
    }

    public Long getTermD(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setTermD(int row, Long TermD) {
      setValueInternal(row, 1, TermD);
    }

    public Date getDueOn(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDueOn(int row, Date DueOn) {
      setValueInternal(row, 2, DueOn);
    }

    public Date getOccuredOn(int row) {
      return (Date) getValueInternal(row, 3);
    }

    /**
     * The parameter is named OccursOn but writes column 3, the same cell getOccuredOn reads.
     */
    public void setOccuredOn(int row, Date OccursOn) {
      setValueInternal(row, 3, OccursOn);
    }

    /**
     * Maps a column index to its named getter, so getValueAt(0, 2) returns getDueOn(0) as a Date;
     * any index outside 0 to 3 returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getType(row);
        case 1:
          return getTermD(row);
        case 2:
          return getDueOn(row);
        case 3:
          return getOccuredOn(row);
        default:
          return null;
      }
    }

    /**
     * Casts value to the column's type before storing, so a String passed for column 1 throws
     * ClassCastException, while null passes any cast and is stored. An index outside 0 to 3
     * matches no case and the call does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setType(row, (Long) value);
          break;
        case 1:
          setTermD(row, (Long) value);
          break;
        case 2:
          setDueOn(row, (Date) value);
          break;
        case 3:
          setOccuredOn(row, (Date) value);
          break;
      }
    }

    /**
     * Must equal the number of columns the switches handle; adding a column means changing the
     * accessors, both switches and this count together.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }
  }

  /**
   * Nine cells per row: 0 Id Long, 1 ResourceType Long, 2 Activity String, 3 Person String, 4
   * Ticket String, 5 Costs Double, 6 Currency Long, 7 Date Date, 8 TimesheetText String.
   */
  @Order(190)
  public class TimesheetsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getId(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public Long getResourceType(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setResourceType(int row, Long ResourceType) {
      setValueInternal(row, 1, ResourceType);
    }

    public String getActivity(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setActivity(int row, String Activity) {
      setValueInternal(row, 2, Activity);
    }

    public String getPerson(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setPerson(int row, String Person) {
      setValueInternal(row, 3, Person);
    }

    public String getTicket(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setTicket(int row, String Ticket) {
      setValueInternal(row, 4, Ticket);
    }

    public Double getCosts(int row) {
      return (Double) getValueInternal(row, 5);
    }

    public void setCosts(int row, Double Costs) {
      setValueInternal(row, 5, Costs);
    }

    /**
     * Column 6 holds a Long, not the nested Currency field class, even though the names match.
     */
    public Long getCurrency(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setCurrency(int row, Long Currency) {
      setValueInternal(row, 6, Currency);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 7);
    }

    /**
     * The parameter named Date is used only as a value here, so the call still stores a
     * java.util.Date in column 7.
     */
    public void setDate(int row, Date Date) {
      setValueInternal(row, 7, Date);
    }

    public String getTimesheetText(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setTimesheetText(int row, String TimesheetText) {
      setValueInternal(row, 8, TimesheetText);
    }

    /**
     * For example, getValueAt(3, 5) returns getCosts(3) as a Double; indexes above 8 or below 0
     * give null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getResourceType(row);
        case 2:
          return getActivity(row);
        case 3:
          return getPerson(row);
        case 4:
          return getTicket(row);
        case 5:
          return getCosts(row);
        case 6:
          return getCurrency(row);
        case 7:
          return getDate(row);
        case 8:
          return getTimesheetText(row);
        default:
          return null;
      }
    }

    /**
     * Follows the same casting rules as the reminders table: a wrong type throws
     * ClassCastException, and an index outside 0 to 8 is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setResourceType(row, (Long) value);
          break;
        case 2:
          setActivity(row, (String) value);
          break;
        case 3:
          setPerson(row, (String) value);
          break;
        case 4:
          setTicket(row, (String) value);
          break;
        case 5:
          setCosts(row, (Double) value);
          break;
        case 6:
          setCurrency(row, (Long) value);
          break;
        case 7:
          setDate(row, (Date) value);
          break;
        case 8:
          setTimesheetText(row, (String) value);
          break;
      }
    }

    /**
     * 9 matches cases 0 to 8 in both switches.
     */
    @Override
    public int getColumnCount() {
      return 9;
    }
  }

  /**
   * Order 200 places Remark after both tables.
   */
  @Order(200)
  public class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
