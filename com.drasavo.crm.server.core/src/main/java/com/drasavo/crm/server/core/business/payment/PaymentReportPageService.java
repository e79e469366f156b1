/*
 * Builds the payment report tables: a monthly cash flow of invoiced against paid amounts, and two
 * aggregate reports of invoices, payments, open amounts and average payment time, one keyed by
 * business manager and one by customer. Each public service method creates a query object for its
 * table and calls execute with the form data and custom columns. The manager and customer queries
 * wrap one shared base query, obtained through the overridable execCreatePaymentReportBaseQuery,
 * and extend its select through adaptContribution. The cash flow query and the base query both
 * veto callers lacking ReadPaymentPermission in the current partition, and both convert amounts by
 * dividing them by a currency exchange rate.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.report.CashFlowBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.payment.AbstractPaymentReportTablePageData;
import com.drasavo.crm.shared.core.business.payment.AbstractPaymentReportTablePageParam;
import com.drasavo.crm.shared.core.business.payment.BusinessManagerPaymentReportTablePageData;
import com.drasavo.crm.shared.core.business.payment.BusinessManagerPaymentReportTablePageParam;
import com.drasavo.crm.shared.core.business.payment.CustomerPaymentReportTablePageData;
import com.drasavo.crm.shared.core.business.payment.CustomerPaymentReportTablePageParam;
import com.drasavo.crm.shared.core.business.payment.IPaymentReportPageService;
import com.drasavo.crm.shared.core.business.payment.ReadPaymentPermission;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.report.CashFlowTablePageData;
import com.drasavo.crm.shared.core.report.CashFlowTablePageParam;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class PaymentReportPageService extends AbstractService implements IPaymentReportPageService {

  /**
   * Monthly cash flow query: each result row holds a month with the summed invoice amount and the
   * summed payment amount, both converted by the joined currency's exchange rate.
   */
  protected static class CashFlowTablePageQuery extends AbstractTablePageQuery<CashFlowTablePageData> {

    private final CashFlowTablePageParam m_param;
    private final CashFlowBuilderParts.ICashFlowEntityPart m_entityPart;

    public CashFlowTablePageQuery(CashFlowTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CashFlowBuilderParts.ICashFlowEntityPart.class);
    }

    public CashFlowTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CashFlowBuilderParts.ICashFlowEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Vetoes with a localized message unless the caller holds ReadPaymentPermission for the
      // partition of the current call.
      if (!CoreAccess.quickCheck(ReadPaymentPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // No contribution is supplied here; createQuery assembles its own and passes it to super.
      return null;
    }


    /**
     * Unions two grouped selects over the payment table: one sums invoice amounts by the month of
     * evtInvoice with a null payment column, the other sums payment amounts by the month of
     * evtPayment with a null invoice column. The outer select over this derived table P sums both
     * columns with MONTH as the only non-aggregated column, so a month with invoices of 300 and
     * payments of 120 yields one row 300/120 although the two sums come from different branches.
     * Rows whose month is null, from payments lacking that date, are dropped by the isNotNull
     * filter.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

      final CashFlowBuilderParts.ICashFlowEntityPart cashFlowEntity = getBuilder().newRootEntityPart(CashFlowBuilderParts.ICashFlowEntityPart.class);
      final BsiPayment_aliased payment = cashFlowEntity.getPayment();
      // Currency alias CX is joined in each union branch on the payment's currencyDate and on the
      // session's currency uid, so an amount of 200 at exchange rate 2 contributes 100.
      final BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("CX"));
      final FormDataConstraintHandler formDataConstraintHandler = new FormDataConstraintHandler(getBuilder());
      // Folds the user's form data into constraints on the cash flow entity; they surface below as
      // the root's where parts.
      formDataConstraintHandler.addConstraints(cashFlowEntity, formData);

      //combine conditions with where parts
      final List<QL.ICondition> whereParts = new LinkedList<QL.ICondition>(cashFlowEntity.createRoot(null).getWhereParts());
      // Restricts both branches to a single payment type, the same one the base report query
      // filters on.
      whereParts.add(QL.eq(payment.paymentTypeUid, 8588L));
      // One array shared by both union branches, so invoice sums and payment sums are filtered
      // identically.
      QL.ICondition[] whereConditions = whereParts.toArray(new QL.ICondition[whereParts.size()]);

      // Query for Builder P
      final IContribution localContrib = QL.select(
          QL.col("P.MONTH", "month"),
          QL.col(QL.sum("P.C_INVOICE_AMOUNT"), "invoiceAmount", AggregationType.AGGREGATED),
          QL.col(QL.sum("P.C_PAYMENT_AMOUNT"), "paymentAmount", AggregationType.AGGREGATED)
          )
          //create temp table of invoices and payments with currency conversion
          .from(QL.as(QL.select(
              QL.as(QL.dateTruncMonth(payment.evtInvoice), "MONTH"),
              QL.as(QL.sum(QL.divideDec(payment.invoiceAmount, currency.exchangeRate)), "C_INVOICE_AMOUNT"),
              QL.as(QL.NULL_DOUBLE, "C_PAYMENT_AMOUNT")
              )
              .from(payment.TABLE)
              .join(currency.TABLE,
                  QL.eq(payment.currencyDate, currency.currencyDate),
                  QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
              .where(whereConditions)
              .groupBy(QL.dateTruncMonth(payment.evtInvoice))
              .unionSelect(
                  QL.as(QL.dateTruncMonth(payment.evtPayment), "MONTH"),
                  QL.as(QL.NULL_DOUBLE, "C_INVOICE_AMOUNT"),
                  QL.as(QL.sum(QL.divideDec(payment.paymentAmount, currency.exchangeRate)), "C_PAYMENT_AMOUNT")
                      )
                      .from(payment.TABLE)
                      .join(currency.TABLE,
                          QL.eq(payment.currencyDate, currency.currencyDate),
                          QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                      .where(whereConditions)
                      .groupBy(QL.dateTruncMonth(payment.evtPayment)), "P"))
          .where(
              QL.isNotNull("P.MONTH")
              )
          .toContribution();

      // The form data is not handed to super; its constraints reach the SQL only through
      // whereConditions. Row-level constraints are turned off for this query.
      return super.createQuery(localContrib, null, customColumns).enableRowLevelConstraints(false);
    }

  } // end query;


  /**
   * Shared query for the manager and customer reports: aggregates over payments of one type,
   * joined to their business under alias b so the wrappers can add business columns.
   */
  protected static class PaymentReportTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractPaymentReportTablePageData> {

    private final AbstractPaymentReportTablePageParam m_param;
    private final PaymentBuilderParts.IPaymentEntityPart m_paymentEntityPart;
    private final BsiBusiness_aliased m_business;

    public PaymentReportTablePageBaseQuery(AbstractPaymentReportTablePageParam param) {
      m_param = param;
      // The payment and currency aliases used in createQueryContribution come from this root
      // entity part through getPayment and getCurrency.
      m_paymentEntityPart = getBuilder().newRootEntityPart(PaymentBuilderParts.IPaymentEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    public AbstractPaymentReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PaymentBuilderParts.IPaymentEntityPart getRootEntityPart() {
      return m_paymentEntityPart;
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

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadPaymentPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Aggregates per group: quantity counts rows as a sum of 1, sumInvoices and sumPayments divide
     * each amount by the exchange rate before summing, and openBills sums invoice minus payment
     * with missing amounts taken as 0, so an invoice of 150 with no payment at rate 1 adds 150.
     * avgPaymentTime counts paid rows (evtPayment set) and yields 0 when that count is 0, avoiding
     * a division by zero; otherwise it divides the summed datediff gaps by that count, so gaps of
     * 10 and 30 plus one unpaid row give 40 / 2 = 20. Rows with a null key are excluded.
     */
    @Override
    public IContribution createQueryContribution() {
      return QL.select(
          QL.col(QL.sum("1"), "quantity", AggregationType.AGGREGATED),
          QL.col(QL.sum(QL.divideDec(getPayment().invoiceAmount, getCurrency().exchangeRate)), "sumInvoices", AggregationType.AGGREGATED),
          QL.col(QL.sum(QL.divideDec(getPayment().paymentAmount, getCurrency().exchangeRate)), "sumPayments", AggregationType.AGGREGATED),
          QL.col(QL.sum(
              QL.divideDec(
                  QL.minusDec(QL.coalesce(getPayment().invoiceAmount, "0"), QL.coalesce(getPayment().paymentAmount, "0")),
                  getCurrency().exchangeRate)
              ), "openBills", AggregationType.AGGREGATED),
          QL.col(QL.caseWhen(
              QL.sum(
                  QL.caseWhen()
                    .when(QL.isNull(getPayment().evtPayment), "0")
                  .otherwise("1")
                  )
              )
                .when("0", "0")
              .otherwise(
                  QL.divideDec(
                      QL.sum(
                          QL.caseWhen()
                            .when(QL.isNull(getPayment().evtPayment), "0")
                          .otherwise(QL.datediff(getPayment().evtPayment, getPayment().evtInvoice))),
                      QL.sum(
                          QL.caseWhen()
                              .when(QL.isNull(getPayment().evtPayment), "0")
                              .otherwise("1")))),
              "avgPaymentTime",
              AggregationType.AGGREGATED)
          )
          .from(getPayment().TABLE)
          .joinImplicit(getPayment().joinBusiness, getBusiness().ALIAS)
          .where(
              QL.ne(getPayment().key, QL.NULL_KEY),
              QL.eq(getPayment().paymentTypeUid, 8588L))
          .toContribution();
    }

  }

  /**
   * Cash flow rows come from CashFlowTablePageQuery alone, without a base query.
   */
  @Override
  public AbstractTablePageData getCashFlowTableData(CashFlowTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CashFlowTablePageQuery pageQuery = new CashFlowTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Pairs the manager wrapper with a fresh base query built for the same param; each call creates
   * new query objects.
   */
  @Override
  public AbstractTablePageData getBusinessManagerPaymentReportTableData(BusinessManagerPaymentReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    BusinessManagerPaymentReportTablePageQuery pageQuery = new BusinessManagerPaymentReportTablePageQuery(param, execCreatePaymentReportBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCustomerPaymentReportTableData(CustomerPaymentReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CustomerPaymentReportTablePageQuery pageQuery = new CustomerPaymentReportTablePageQuery(param, execCreatePaymentReportBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Override point for subclasses to substitute their own base query; both aggregate reports
   * obtain it here.
   */
  protected PaymentReportTablePageBaseQuery execCreatePaymentReportBaseQuery(AbstractPaymentReportTablePageParam param) {
    return new PaymentReportTablePageBaseQuery(param);
  }

  protected static class BusinessManagerPaymentReportTablePageQuery extends AbstractTablePageQueryWrapper<BusinessManagerPaymentReportTablePageData, PaymentReportTablePageBaseQuery> {

    private final BusinessManagerPaymentReportTablePageParam m_param;
    private final BsiPerson_aliased m_person;

    public BusinessManagerPaymentReportTablePageQuery(BusinessManagerPaymentReportTablePageParam param, PaymentReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // Alias pm is created in the builder at construction, before adaptContribution uses it in
      // its join.
      m_person = new BsiPerson_aliased(getBuilder().newAlias("pm"));
    }

    public BusinessManagerPaymentReportTablePageParam getParam() {
      return m_param;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    /**
     * Adds the business's businessManagerUserKey as column projectManager next to the base
     * aggregates and joins the manager's person under alias pm, restricted to persons whose active
     * flag is 1.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(
          QL.col(getTablePageBaseQuery().getBusiness().businessManagerUserKey, "projectManager"))
      .joinImplicit(getTablePageBaseQuery().getBusiness().joinBusinessManagerPerson, getPerson().ALIAS, QL.eq(getPerson().active, "1"));
    }

  }

  protected static class CustomerPaymentReportTablePageQuery extends AbstractTablePageQueryWrapper<CustomerPaymentReportTablePageData, PaymentReportTablePageBaseQuery> {

    private final CustomerPaymentReportTablePageParam m_param;

    public CustomerPaymentReportTablePageQuery(CustomerPaymentReportTablePageParam param, PaymentReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CustomerPaymentReportTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds the business's customerKey as column customer next to the base aggregates; no extra
     * join is needed because the base query already joins the business.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(
          QL.col(getTablePageBaseQuery().getBusiness().customerKey, "customer"));
    }

  }


} // end service;
