/*
 * Builds the payment table pages: each public getter creates a fresh PaymentTablePageBaseQuery,
 * wraps it in a page-specific query object and returns the result of that wrapper's execute call.
 * The base query defines the common select list (payment joined to its business, amounts converted
 * by the currency exchange rate, a computed dunning date) and owns the builder aliases. Each
 * wrapper reaches those aliases through getTablePageBaseQuery to add page-specific columns or
 * where conditions in adaptContribution. Each wrapper's postProcessData hands the rows back to the
 * base query to round amounts, derive the net amount and, for the company, person and business
 * pages, append a total row.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.business.payment.AbstractPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.AbstractPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.AllPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.AllPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.BusinessPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.BusinessPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.CompanyPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.CompanyPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.IPaymentPageService;
import com.drasavo.crm.shared.core.business.payment.InWorkPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.InWorkPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.OpenPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.OpenPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.business.payment.PersonPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.PersonPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.PlannedPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.PlannedPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.ReadyForDeliveryPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.ReadyForDeliveryPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.ReminderPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.ReminderPaymentTablePageParam;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Nine entry points share one pattern, so a change to the shared columns or row post-processing
 * belongs in PaymentTablePageBaseQuery, not in the individual getters.
 */
public class PaymentPageService extends AbstractService implements IPaymentPageService {

  /**
   * The company page is one of the three pages whose wrapper adds the foreground colour column and
   * asks for a total row.
   */
  public AbstractTablePageData getCompanyPaymentTableData(CompanyPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyPaymentTablePageQuery pageQuery = new CompanyPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonPaymentTableData(PersonPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonPaymentTablePageQuery pageQuery = new PersonPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getBusinessPaymentTableData(BusinessPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    BusinessPaymentTablePageQuery pageQuery = new BusinessPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Planned, in-work and ready-for-delivery pages differ only in the payment type uid their
   * wrapper filters on.
   */
  public AbstractTablePageData getPlannedPaymentTableData(PlannedPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PlannedPaymentTablePageQuery pageQuery = new PlannedPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getInWorkPaymentTableData(InWorkPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InWorkPaymentTablePageQuery pageQuery = new InWorkPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getReadyForDeliveryPaymentTableData(ReadyForDeliveryPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ReadyForDeliveryPaymentTablePageQuery pageQuery = new ReadyForDeliveryPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * The reminder page applies the strictest filter of all pages, combining payment type, sent
   * date, open amount and first reminder date.
   */
  public AbstractTablePageData getReminderPaymentTableData(ReminderPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ReminderPaymentTablePageQuery pageQuery = new ReminderPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getOpenPaymentTableData(OpenPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OpenPaymentTablePageQuery pageQuery = new OpenPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getAllPaymentTableData(AllPaymentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllPaymentTablePageQuery pageQuery = new AllPaymentTablePageQuery(param, execCreatePaymentBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Overridable factory hook: every getter obtains its base query here, so returning a subclass
   * changes the shared columns and post-processing for all nine pages at once. A new instance is
   * returned per call, so builder aliases are never shared between requests.
   */
  protected PaymentTablePageBaseQuery execCreatePaymentBaseQuery(AbstractPaymentTablePageParam param) {
    return new PaymentTablePageBaseQuery(param);
  }

  /**
   * Holds the query builder state shared by a page request: the root payment entity part, from
   * which the payment and currency aliases come, and a separate business alias.
   */
  protected static class PaymentTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractPaymentTablePageData> {

    private final AbstractPaymentTablePageParam m_param;
    /**
     * Root entity part created on this query's builder; getPayment and getCurrency both read their
     * aliases from it rather than from fields of their own.
     */
    private final PaymentBuilderParts.IPaymentEntityPart m_paymentEntity;
    /**
     * Business alias "b" on the same builder; createQueryContribution joins it implicitly through
     * the payment's joinBusiness, and the company, person and business wrappers filter on its key.
     */
    private final BsiBusiness_aliased m_business;

    public PaymentTablePageBaseQuery(AbstractPaymentTablePageParam param) {
      m_param = param;
      m_paymentEntity = getBuilder().newRootEntityPart(PaymentBuilderParts.IPaymentEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    public AbstractPaymentTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PaymentBuilderParts.IPaymentEntityPart getRootEntityPart() {
      return m_paymentEntity;
    }

    public BsiPayment_aliased getPayment() {
      return getRootEntityPart().getPayment();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Amounts are divided by the currency exchange rate, so invoiceAmount and paymentAmount come
     * out converted rather than in the stored currency. Tax is multiplied by 100 so the column
     * holds a percentage, which postProcessData later divides by 100 again. The where clause drops
     * rows whose key equals QL.NULL_KEY.
     */
    @Override
    public IContribution createQueryContribution() {
      // dunningDue is null for payment type 482326, for unsent payments and for payments with a
      // payment date; otherwise it is the highest-numbered reminder date already reached, checked
      // 3, then 2, then 1. Example: reminder1 ten days ago, reminder2 tomorrow, reminder3 empty
      // gives reminder1, because reminder3 is not set and reminder2 is not yet due.
      return QL.select(

          QL.col(getPayment().key, "paymentKey"),
          QL.col(getPayment().invoiceNo, "invoiceNo"),
          QL.col(getBusiness().customerKey, "customer"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(getPayment().evtInvoice, "invoiceDate"),
          QL.col(getPayment().evtSend, "sentDate"),
          QL.col(getPayment().evtPayment, "paymentDate"),
          QL.col(QL.divideDec(getPayment().invoiceAmount, getCurrency().exchangeRate), "invoiceAmount"),
          QL.col(QL.divideDec(getPayment().paymentAmount, getCurrency().exchangeRate), "paymentAmount"),
          QL.col(QL.caseWhen().
              when(QL.eq(getPayment().paymentTypeUid, 482326L), QL.NULL_DATE).
              when(QL.isNull(getPayment().evtSend), QL.NULL_DATE).
              when(QL.isNull(getPayment().evtPayment), QL.caseWhen().
                  when(QL.le(getPayment().evtReminder3, QL.currentDate()), getPayment().evtReminder3).
                  when(QL.le(getPayment().evtReminder2, QL.currentDate()), getPayment().evtReminder2).
                  when(QL.le(getPayment().evtReminder1, QL.currentDate()), getPayment().evtReminder1).
                  otherwise(QL.NULL_DATE)).
              otherwise(QL.NULL_DATE), "dunningDue"),
          QL.col(getPayment().paymentTypeUid, "billingType"),
          QL.col(getPayment().textLob, "notes"),
          QL.col(QL.multiplyDec(getPayment().tax, "100"), "tax"))
          .from(getPayment().TABLE)
          .joinImplicit(getPayment().joinBusiness, getBusiness().ALIAS)
          .where(QL.ne(getPayment().key, QL.NULL_KEY))
          .toContribution();
    }

    /**
     * Adds the "foreground" column; only the company, person and business wrappers call this.
     * Payment type 482326 and fully paid rows (paymentAmount equal to invoiceAmount) get a null
     * string. An unsent payment gets FF3700 once its invoice date is yesterday or earlier. Any
     * other row gets FF3700 when its first reminder date lies before today.
     */
    protected void selectForegroundColorColumn(IContribution contrib) {
      contrib.select(QL.col(QL.caseWhen().
          when(QL.eq(getPayment().paymentTypeUid, 482326L), QL.NULL_STRING).
          when(QL.isNull(getPayment().evtSend), QL.caseWhen().
              when(QL.le(getPayment().evtInvoice, QL.addDays(QL.currentDate(), -1)), getBinds().printf("FF3700")).
              otherwise(QL.NULL_STRING)).
          when(QL.eq(getPayment().paymentAmount, getPayment().invoiceAmount), QL.NULL_STRING).
          otherwise(QL.caseWhen().
              when(QL.lt(getPayment().evtReminder1, QL.currentDate()), getBinds().printf("FF3700"))), "foreground"));
    }

    /**
     * Rewrites the amount fields of every row in place and, when sum is true, appends a total row.
     * Amounts are rounded with round5Cent before the net amount is derived, so the net value is
     * computed from the rounded gross.
     */
    protected void postProcessData(AbstractPaymentTablePageData pageData, boolean sum) {

      // totals
      BigDecimal sumInvoiceAmountExclTax = DECIMAL.ZERO;
      BigDecimal sumInvoiceAmount = DECIMAL.ZERO;
      BigDecimal sumPaymentAmount = DECIMAL.ZERO;

      for (AbstractPaymentTablePageData.AbstractPaymentTableRowData row : pageData.getRows()) {
        // The net amount stays null when the invoice amount is null, so such rows show an empty
        // net column and add zero to the totals.
        BigDecimal invoiceAmountExclTax = null;
        BigDecimal invoiceAmount = CoreUtility.round5Cent(row.getInvoiceAmount());
        BigDecimal paymentAmount = CoreUtility.round5Cent(row.getPaymentAmount());
        if (invoiceAmount != null) {
          // The tax column holds a percentage (see the select list), hence gross / (1 + tax/100).
          // Example: 107.70 with tax 7.7 gives 107.70 / 1.077 = 100.00, which is then rounded
          // again with round5Cent.
          invoiceAmountExclTax = CoreUtility
              .round5Cent(DECIMAL.div(invoiceAmount, DECIMAL.ONE.add(DECIMAL.div(row.getTax(), DECIMAL.create(100)))));
        }

        row.setInvoiceAmountExclTax(invoiceAmountExclTax);
        row.setInvoiceAmount(invoiceAmount);
        row.setPaymentAmount(paymentAmount);

        // Rows of the cancelled billing type are left out of the totals. Outpayment rows are
        // subtracted: an invoice of 100 and an outpayment of 30 give a total of 70. Null amounts
        // count as zero through nvl.
        if (sum && row.getBillingType() != PaymentTypeCodeType.CanceledCode.UID) {
          BigDecimal sign = DECIMAL.ONE;
          if (row.getBillingType() == PaymentTypeCodeType.OutpaymentCode.UID) {
            sign = DECIMAL.create(-1);
          }
          sumInvoiceAmountExclTax = DECIMAL.add(sumInvoiceAmountExclTax, DECIMAL.mul(sign, NumberUtility.nvl(invoiceAmountExclTax, DECIMAL.ZERO)));
          sumInvoiceAmount = DECIMAL.add(sumInvoiceAmount, DECIMAL.mul(sign, NumberUtility.nvl(invoiceAmount, DECIMAL.ZERO)));
          sumPaymentAmount = DECIMAL.add(sumPaymentAmount, DECIMAL.mul(sign, NumberUtility.nvl(paymentAmount, DECIMAL.ZERO)));
        }
      }
      // The total row is added after the loop, so it is not itself counted; it is bold and shows
      // the localized "Total" text in the invoice number column.
      if (sum) {
        AbstractPaymentTablePageData.AbstractPaymentTableRowData summaryRow = pageData.addRow();
        summaryRow.setFont("bold");
        summaryRow.setInvoiceNo(TEXTS.get("Total"));
        summaryRow.setInvoiceAmountExclTax(sumInvoiceAmountExclTax);
        summaryRow.setInvoiceAmount(sumInvoiceAmount);
        summaryRow.setPaymentAmount(sumPaymentAmount);
      }
    }
  }

  /**
   * Shows every payment with no extra where condition and adds the three reminder dates as
   * columns; no total row is built.
   */
  protected static class AllPaymentTablePageQuery extends AbstractTablePageQueryWrapper<AllPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final AllPaymentTablePageParam m_param;

    public AllPaymentTablePageQuery(AllPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllPaymentTablePageParam getParam() {
      return m_param;
    }

    /**
     * Column aliases firstReminderDate, secondReminderDate and thirdReminderDate are shared with
     * the reminder and open pages.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder1, "firstReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder2, "secondReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder3, "thirdReminderDate"));
    }

    @Override
    public void postProcessData(AllPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Restricts the shared query to payment type 341334; no extra columns, no total row.
   */
  protected static class PlannedPaymentTablePageQuery extends AbstractTablePageQueryWrapper<PlannedPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final PlannedPaymentTablePageParam m_param;

    public PlannedPaymentTablePageQuery(PlannedPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PlannedPaymentTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds its condition to the base where clause, so the base query's key condition still
     * applies.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getPayment().paymentTypeUid, 341334L));
    }

    @Override
    public void postProcessData(PlannedPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Same shape as the planned page but filtered on payment type 498780.
   */
  protected static class InWorkPaymentTablePageQuery extends AbstractTablePageQueryWrapper<InWorkPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final InWorkPaymentTablePageParam m_param;

    public InWorkPaymentTablePageQuery(InWorkPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InWorkPaymentTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getPayment().paymentTypeUid, 498780L));
    }

    @Override
    public void postProcessData(InWorkPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Same shape as the planned page but filtered on payment type 498779.
   */
  protected static class ReadyForDeliveryPaymentTablePageQuery extends AbstractTablePageQueryWrapper<ReadyForDeliveryPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final ReadyForDeliveryPaymentTablePageParam m_param;

    public ReadyForDeliveryPaymentTablePageQuery(ReadyForDeliveryPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ReadyForDeliveryPaymentTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getPayment().paymentTypeUid, 498779L));
    }

    @Override
    public void postProcessData(ReadyForDeliveryPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Adds the three reminder dates and the three dunning dates as columns, then keeps only rows
   * that pass all four conditions described below.
   */
  protected static class ReminderPaymentTablePageQuery extends AbstractTablePageQueryWrapper<ReminderPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final ReminderPaymentTablePageParam m_param;

    public ReminderPaymentTablePageQuery(ReminderPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ReminderPaymentTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder1, "firstReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder2, "secondReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder3, "thirdReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtDunning1, "occursOn"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtDunning2, "occursOn2"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtDunning3, "occursOn3"));
      // Conditions: type 8588, a sent date present, either no payment date or differing amounts,
      // and a first reminder date on or before today. A missing first reminder date is replaced by
      // today and so passes. The coalesce values -1 and -2 make two null amounts compare as
      // unequal, keeping such rows; a null invoice with a payment of 50 compares -1 against 50 and
      // is kept too.
      BsiPayment_aliased payment = getTablePageBaseQuery().getPayment();
      contrib.where(QL.and(
          QL.eq(payment.paymentTypeUid, 8588L),
          QL.isNotNull(payment.evtSend),
          QL.or(
              QL.isNull(payment.evtPayment),
              QL.ne(QL.coalesce(payment.invoiceAmount, "-1"), QL.coalesce(payment.paymentAmount, "-2"))),
          QL.le(QL.coalesce(payment.evtReminder1, QL.currentDate()), QL.currentDate())));
    }

    @Override
    public void postProcessData(ReminderPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Open page: the same reminder columns as the all page, restricted to payment type 8588 rows
   * that have no payment date or whose amounts differ. Unlike the reminder page it requires
   * neither a sent date nor a reached reminder date.
   */
  protected static class OpenPaymentTablePageQuery extends AbstractTablePageQueryWrapper<OpenPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final OpenPaymentTablePageParam m_param;

    public OpenPaymentTablePageQuery(OpenPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OpenPaymentTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder1, "firstReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder2, "secondReminderDate"))
          .select(QL.col(getTablePageBaseQuery().getPayment().evtReminder3, "thirdReminderDate"));
      // The two where calls add separate conditions to the clause; both must hold for a row to be
      // kept.
      contrib
          .where(QL.or(
              QL.isNull(getTablePageBaseQuery().getPayment().evtPayment),
              QL.ne(getTablePageBaseQuery().getPayment().invoiceAmount, getTablePageBaseQuery().getPayment().paymentAmount)))
          .where(QL.eq(getTablePageBaseQuery().getPayment().paymentTypeUid, 8588L));
    }

    @Override
    public void postProcessData(OpenPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, false /* sum */);
    }

  }

  /**
   * Lists payments of businesses linked to one company and, through sum true, ends with a total
   * row.
   */
  protected static class CompanyPaymentTablePageQuery extends AbstractTablePageQueryWrapper<CompanyPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final CompanyPaymentTablePageParam m_param;

    public CompanyPaymentTablePageQuery(CompanyPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyPaymentTablePageParam getParam() {
      return m_param;
    }

    /**
     * Restricts the business key to those found in the business-company link table for the
     * requested company with role 2380. The company key goes through the binds rather than being
     * written into the statement. The link table gets its own alias "X" from the builder, separate
     * from the business alias "b".
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectForegroundColorColumn(contrib);

      BsiBusiness_aliased business = getTablePageBaseQuery().getBusiness();
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("X"));
      contrib.where(
          QL.in(
              business.key,
              QL.select(businessCompany.businessKey)
                  .from(businessCompany.TABLE)
                  .where(
                      QL.eq(businessCompany.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())),
                      QL.eq(businessCompany.roleUid, 2380L))));
    }

    /**
     * Passing true makes the base query append the bold total row after rounding.
     */
    @Override
    public void postProcessData(CompanyPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, true /* sum */);
    }

  }

  /**
   * Person counterpart of the company page: same colour column, role 2380 filter and total row,
   * but linked through the business-person table.
   */
  protected static class PersonPaymentTablePageQuery extends AbstractTablePageQueryWrapper<PersonPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final PersonPaymentTablePageParam m_param;

    public PersonPaymentTablePageQuery(PersonPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonPaymentTablePageParam getParam() {
      return m_param;
    }

    /**
     * Uses the business-person link table under alias "X" and binds the person key from this
     * wrapper's param.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectForegroundColorColumn(contrib);

      BsiBusiness_aliased business = getTablePageBaseQuery().getBusiness();
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("X"));
      contrib.where(
          QL.in(
              business.key,
              QL.select(businessPerson.businessKey)
                  .from(businessPerson.TABLE)
                  .where(
                      QL.eq(businessPerson.personKey, getBinds().setPersonKey(getParam().getPersonKey())),
                      QL.eq(businessPerson.roleUid, 2380L))));
    }

    /**
     * Totals are requested here as on the company and business pages.
     */
    @Override
    public void postProcessData(PersonPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, true /* sum */);
    }

  }

  /**
   * Lists the payments of a single business, with the colour column and a total row.
   */
  protected static class BusinessPaymentTablePageQuery extends AbstractTablePageQueryWrapper<BusinessPaymentTablePageData, PaymentTablePageBaseQuery> {

    private final BusinessPaymentTablePageParam m_param;

    public BusinessPaymentTablePageQuery(BusinessPaymentTablePageParam param, PaymentTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessPaymentTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters directly on the business alias key, so no link-table subquery is needed here; the
     * key comes from this wrapper's param through the binds.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectForegroundColorColumn(contrib);

      contrib.where(
          QL.eq(getTablePageBaseQuery().getBusiness().key, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }

    /**
     * Passing true makes the base query append the bold total row for this business.
     */
    @Override
    public void postProcessData(BusinessPaymentTablePageData tablePageData) throws ProcessingException {
      getTablePageBaseQuery().postProcessData(tablePageData, true /* sum */);
    }

  }

}
