/*
 * Translates payment searches into SQL fragments for a query builder, covering the payment root
 * entity, joins that reach payments from a company, a person or a business, result attributes, and
 * search form fields. Every payment entity part owns a payment alias and two aliases of the
 * currency table. It joins those currency rows so that amounts can be divided by an exchange rate.
 * Attribute and field parts never name tables themselves; they read the aliases of their parent
 * entity part, so a column clause only resolves inside a query where that parent has contributed
 * its table and joins. Two field parts build their own WHERE conditions from token search
 * fragments supplied by IDuplicateDetectorBaseService.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.BusinessPaymentEntity;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.CompanyPaymentCountAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.CompanyPaymentEntity;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentAmountAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentAmountOriginalAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentBillingTypeAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentCurrencyAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentDateAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentDunningDoneAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentDunningDueAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentEntity;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceAmountAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceAmountExclTaxAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceAmountOriginalAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceAmountOriginalExclTaxAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceDateAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentInvoiceNoAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentKeyAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentLastModifiedByAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentPaymentNoAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentRegisteredByAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentRegisteredOnAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PaymentSentAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PersonPaymentCountAttribute;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems.PersonPaymentEntity;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.Business;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.CustomerName;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.InvoiceAmountFrom;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.InvoiceAmountTo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.InvoiceDateFrom;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.InvoiceDateTo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.InvoiceNo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentAmountFrom;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentAmountTo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentDateFrom;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentDateTo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentNo;
import com.drasavo.crm.shared.core.business.payment.PaymentSearchFormData.PaymentType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder of nested builder part types only; the private constructor keeps it from being
 * instantiated.
 */
public final class PaymentBuilderParts implements DataModelConstants {

  private PaymentBuilderParts() {
  }

  /**
   * Shared view that all payment attribute and field parts depend on: they ask their parent for
   * these aliases and build column expressions from them, whichever entity part the query started
   * from.
   */
  public interface IPaymentEntityPart extends IEntityPart {
    BsiPayment_aliased getPayment();

    BsiUcCurrency_aliased getPaymentCurrency();

    BsiUcCurrency_aliased getCurrency();
  }

  /**
   * Base for every payment entity part, whether it is the query root or is reached through a join.
   * It fixes the payment alias as the primary attribute source and adds the two currency joins
   * that the amount parts need as divisors.
   */
  public static abstract class AbstractPaymentEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IPaymentEntityPart {

    /**
     * Alias of the payment table; every column clause in this file is built on it.
     */
    private final BsiPayment_aliased m_payment;
    /**
     * Currency row for the session's currency at the payment's currency date; its exchange rate
     * converts amounts for the non-Original amount parts and the amount range fields.
     */
    private final BsiUcCurrency_aliased m_currency;
    /**
     * Currency row for the payment's own currency at the same date; only the Original amount parts
     * divide by its exchange rate.
     */
    private final BsiUcCurrency_aliased m_paymentCurrency;

    /**
     * Aliases are drawn from the builder in the constructor, so each instance gets distinct
     * aliases even when several payment parts share one query.
     */
    protected AbstractPaymentEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_payment = new BsiPayment_aliased(getBuilder().newAlias("p"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_paymentCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("pc"));
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The session currency uid goes through the builder's binds rather than being written into
      // the SQL text.
      CoreBinds binds = getBuilder().getBinds();
      // Both joins match currencyDate to the payment's currencyDate, so both rates come from the
      // same date as the payment; they differ only in the currency uid they match. Because the
      // conditions reference m_payment, the payment table must already be part of the FROM clause
      // before these joins are added.
      contrib
          .join(joinType, m_currency.TABLE, QL.eq(m_currency.currencyDate, m_payment.currencyDate), QL.eq(m_currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .join(joinType, m_paymentCurrency.TABLE, QL.eq(m_paymentCurrency.currencyDate, m_payment.currencyDate), QL.eq(m_paymentCurrency.currencyUid, m_payment.currencyUid));
      // Runs after this part's own joins, so joins from the superclass follow the currency tables.
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiPayment_aliased getPayment() {
      return m_payment;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_payment.key;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    @Override
    public BsiUcCurrency_aliased getPaymentCurrency() {
      return m_paymentCurrency;
    }

  }

  /**
   * Root payment entity for queries that start at the payment table itself; with no parent there
   * is no join constraint to supply.
   */
  public static class PaymentEntityPart extends AbstractPaymentEntityPart<IEntityPart> implements IPaymentEntityPart {

    public PaymentEntityPart(IQueryBuilder builder, PaymentEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM clause is the payment table, so the currency joins in the base class can refer to
      // it directly.
      return getPayment().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every query rooted here excludes the payment row whose key is "0", in addition to the
      // superclass defaults.
      defaults.where(QL.ne(getPayment().key, "0"));
    }
  }

  /**
   * Result attribute for the payment key, taken unchanged from the payment alias.
   */
  public static class PaymentKeyAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentKeyAttribute> {
    public PaymentKeyAttributePart(IPaymentEntityPart parent, PaymentKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().key;
    }
  }

  /**
   * Billing type attribute; it reads paymentTypeUid, the same column that PaymentTypeFieldPart
   * filters on.
   */
  public static class PaymentBillingTypeAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentBillingTypeAttribute> {
    public PaymentBillingTypeAttributePart(IPaymentEntityPart parent, PaymentBillingTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().paymentTypeUid;
    }
  }

  /**
   * Currency attribute; it reads the payment's own currencyUid, the column that also selects the
   * row behind getPaymentCurrency().
   */
  public static class PaymentCurrencyAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentCurrencyAttribute> {
    public PaymentCurrencyAttributePart(IPaymentEntityPart parent, PaymentCurrencyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().currencyUid;
    }
  }

  /**
   * Payment date attribute, read from evtPayment, the column also used by the payment date range
   * fields.
   */
  public static class PaymentDateAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentDateAttribute> {
    public PaymentDateAttributePart(IPaymentEntityPart parent, PaymentDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtPayment;
    }
  }

  /**
   * Invoice date attribute, read from evtInvoice, the column also used by the invoice date range
   * fields.
   */
  public static class PaymentInvoiceDateAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceDateAttribute> {
    public PaymentInvoiceDateAttributePart(IPaymentEntityPart parent, PaymentInvoiceDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtInvoice;
    }
  }

  /**
   * Exposes evtDunning1 under the dunning-done attribute.
   */
  public static class PaymentDunningDoneAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentDunningDoneAttribute> {
    public PaymentDunningDoneAttributePart(IPaymentEntityPart parent, PaymentDunningDoneAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtDunning1;
    }
  }

  /**
   * Exposes evtReminder1 under the dunning-due attribute.
   */
  public static class PaymentDunningDueAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentDunningDueAttribute> {
    public PaymentDunningDueAttributePart(IPaymentEntityPart parent, PaymentDunningDueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtReminder1;
    }
  }

  /**
   * Invoice amount converted with the session currency's rate.
   */
  public static class PaymentInvoiceAmountAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceAmountAttribute> {

    public PaymentInvoiceAmountAttributePart(IPaymentEntityPart parent, PaymentInvoiceAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The expression is plain text "invoiceAmount/exchangeRate", so the division happens in SQL;
      // for example an invoice amount of 110 with a rate of 1.1 yields 100.
      return new StringBuilder()
          .append(getParent().getPayment().invoiceAmount)
          .append("/")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Same division as PaymentInvoiceAmountAttributePart, but by the rate of the payment's own
   * currency row instead of the session currency.
   */
  public static class PaymentInvoiceAmountOriginalAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceAmountOriginalAttribute> {

    public PaymentInvoiceAmountOriginalAttributePart(IPaymentEntityPart parent, PaymentInvoiceAmountOriginalAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // For example an invoice amount of 50 with the payment currency's rate of 1 stays 50.
      return new StringBuilder()
          .append(getParent().getPayment().invoiceAmount)
          .append("/")
          .append(getParent().getPaymentCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Invoice amount without tax, converted with the session currency's rate.
   */
  public static class PaymentInvoiceAmountExclTaxAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceAmountExclTaxAttribute> {

    public PaymentInvoiceAmountExclTaxAttributePart(IPaymentEntityPart parent, PaymentInvoiceAmountExclTaxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Built with QL.divideDec instead of text concatenation: invoiceAmount / (1 + tax) /
      // exchangeRate. For example invoiceAmount 119, tax 0.19 and rate 1 give 119 / 1.19 / 1 =
      // 100.
      return QL.divideDec(
          QL.divideDec(
              getParent().getPayment().invoiceAmount,
              QL.plusDec("1",
                  getParent().getPayment().tax)),
          getParent().getCurrency().exchangeRate);
    }

  }

  /**
   * Same tax removal as PaymentInvoiceAmountExclTaxAttributePart, but the final division uses the
   * payment's own currency rate.
   */
  public static class PaymentInvoiceAmountOriginalExclTaxAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceAmountOriginalExclTaxAttribute> {

    public PaymentInvoiceAmountOriginalExclTaxAttributePart(IPaymentEntityPart parent, PaymentInvoiceAmountOriginalExclTaxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // For example invoiceAmount 238, tax 0.19 and a payment currency rate of 2 give 238 / 1.19 /
      // 2 = 100.
      return QL.divideDec(
          QL.divideDec(
              getParent().getPayment().invoiceAmount,
              QL.plusDec("1",
                  getParent().getPayment().tax)),
          getParent().getPaymentCurrency().exchangeRate);
    }

  }

  /**
   * Payment amount converted with the session currency's rate.
   */
  public static class PaymentAmountAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentAmountAttribute> {

    public PaymentAmountAttributePart(IPaymentEntityPart parent, PaymentAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Produces "paymentAmount/exchangeRate"; for example 220 with a rate of 1.1 yields 200.
      return new StringBuilder()
          .append(getParent().getPayment().paymentAmount)
          .append("/")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Payment amount divided by the payment's own currency rate rather than the session currency's.
   */
  public static class PaymentAmountOriginalAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentAmountOriginalAttribute> {

    public PaymentAmountOriginalAttributePart(IPaymentEntityPart parent, PaymentAmountOriginalAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder()
          .append(getParent().getPayment().paymentAmount)
          .append("/")
          .append(getParent().getPaymentCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Exposes evtSend under the sent attribute.
   */
  public static class PaymentSentAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentSentAttribute> {
    public PaymentSentAttributePart(IPaymentEntityPart parent, PaymentSentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtSend;
    }
  }

  /**
   * Invoice number attribute; PaymentInvoiceFieldPart filters on the same column.
   */
  public static class PaymentInvoiceNoAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentInvoiceNoAttribute> {
    public PaymentInvoiceNoAttributePart(IPaymentEntityPart parent, PaymentInvoiceNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().invoiceNo;
    }
  }

  /**
   * Payment number attribute; PaymentNoFieldPart filters on the same column.
   */
  public static class PaymentPaymentNoAttributePart extends AbstractColumnPartByAttribute<IPaymentEntityPart, PaymentPaymentNoAttribute> {
    public PaymentPaymentNoAttributePart(IPaymentEntityPart parent, PaymentPaymentNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().paymentNo;
    }
  }

  /**
   * This part and the three below add nothing but the string "BsiPaymentChange", which they pass
   * to their shared superclasses; all other behaviour is inherited.
   */
  public static class PaymentRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<IPaymentEntityPart, PaymentRegisteredOnAttribute> {
    public PaymentRegisteredOnAttributePart(IPaymentEntityPart parent, PaymentRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPaymentChange");
    }
  }

  public static class PaymentRegisteredByAttributePart extends AbstractRegisteredByAttributePart<IPaymentEntityPart, PaymentRegisteredByAttribute> {
    public PaymentRegisteredByAttributePart(IPaymentEntityPart parent, PaymentRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPaymentChange");
    }
  }

  public static class PaymentLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<IPaymentEntityPart, PaymentLastModifiedOnAttribute> {
    public PaymentLastModifiedOnAttributePart(IPaymentEntityPart parent, PaymentLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPaymentChange");
    }
  }

  public static class PaymentLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<IPaymentEntityPart, PaymentLastModifiedByAttribute> {
    public PaymentLastModifiedByAttributePart(IPaymentEntityPart parent, PaymentLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPaymentChange");
    }
  }

  /**
   * Marker type for a payment part that hangs under a company entity part.
   */
  public interface ICompanyToPaymentEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IPaymentEntityPart {
  }

  /**
   * Reaches payments from a company through the business-company link table: company, then link
   * rows, then payments of the linked businesses.
   */
  public static class CompanyToPaymentEntityPart extends AbstractPaymentEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToPaymentEntityPart {
    /**
     * Link-table alias that sits between the company and the payment table; it is the FROM table
     * of this part.
     */
    private final BsiBusinessCompany_aliased m_businessCompany;

    public CompanyToPaymentEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyPaymentEntity entity) {
      super(parent.getBuilder(), parent);
      // Allocated after super() returns, so the payment and currency aliases are drawn from the
      // builder before this one.
      m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("business"));
    }

    @Override
    public boolean isOneToMany() {
      // One company can be linked to many payments through its businesses.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessCompany.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute: the link runs through joinConstraint and additionalJoins
      // instead.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Ties the company alias of the parent part to the companyKey of the link rows.
      return QL.eq(getParent().getCompany().key, m_businessCompany.companyKey);
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // Payments are joined to the link rows by businessKey, and rows whose key equals QL.NULL_KEY
      // are left out. This join is added before super.additionalJoins, which matters because the
      // currency joins there refer to the payment alias.
      contrib.join(joinType, getPayment().TABLE, QL.eq(getPayment().businessKey, m_businessCompany.businessKey), QL.ne(getPayment().key, QL.NULL_KEY));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Counts payments per company; everything comes from AbstractCountAttributePart.
   */
  public static class CompanyPaymentCountAttributePart extends AbstractCountAttributePart<IPaymentEntityPart, CompanyPaymentCountAttribute> {
    public CompanyPaymentCountAttributePart(IPaymentEntityPart parent, CompanyPaymentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Marker type for a payment part that hangs under a person entity part.
   */
  public interface IPersonToPaymentEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IPaymentEntityPart {
  }

  /**
   * Reaches payments from a person through the business-person link table, in the same way
   * CompanyToPaymentEntityPart does for companies.
   */
  public static class PersonToPaymentEntityPart extends AbstractPaymentEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToPaymentEntityPart {
    /**
     * Link-table alias between the person and the payment table; it is the FROM table of this
     * part.
     */
    private final BsiBusinessPerson_aliased m_businessPerson;

    public PersonToPaymentEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonPaymentEntity entity) {
      super(parent.getBuilder(), parent);
      m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("business"));
    }

    @Override
    public boolean isOneToMany() {
      // One person can be linked to many payments through their businesses.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessPerson.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Ties the person alias of the parent part to the personKey of the link rows.
      return QL.eq(getParent().getPerson().key, m_businessPerson.personKey);
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // Besides matching businessKey and excluding QL.NULL_KEY payments, this join keeps only link
      // rows whose roleUid equals the constant 2380. The company variant has no such filter. As
      // there, the payment join is added before the currency joins of the superclass.
      contrib.join(joinType, getPayment().TABLE, QL.eq(getPayment().businessKey, m_businessPerson.businessKey), QL.eq(m_businessPerson.roleUid, 2380L),
          QL.ne(getPayment().key, QL.NULL_KEY));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Counts payments per person; everything comes from AbstractCountAttributePart.
   */
  public static class PersonPaymentCountAttributePart extends AbstractCountAttributePart<IPaymentEntityPart, PersonPaymentCountAttribute> {
    public PersonPaymentCountAttributePart(IPaymentEntityPart parent, PersonPaymentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Marker type for a payment part that hangs under a business entity part.
   */
  public interface IBusinessToPaymentEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IPaymentEntityPart {
  }

  /**
   * Reaches payments from a business directly, without a link table, because the payment row
   * carries businessKey itself.
   */
  public static class BusinessToPaymentEntityPart extends AbstractPaymentEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToPaymentEntityPart {

    public BusinessToPaymentEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessPaymentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The payment table is the FROM table, so the only extra joins are the currency joins
      // inherited from the base class.
      return getPayment().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Both the business match and the QL.NULL_KEY exclusion are part of the join constraint
      // here, because there is no additionalJoins override to hold them.
      return QL.and(QL.eq(getParent().getBusiness().key, getPayment().businessKey), QL.ne(getPayment().key, QL.NULL_KEY));
    }
  }

  /**
   * The From and To field parts below share the same column in pairs and differ only in the number
   * passed to AbstractColumnPartByField; that number is what tells the lower bound from the upper
   * bound.
   */
  public static class InvoiceDateFromFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, InvoiceDateFrom> {

    public InvoiceDateFromFieldPart(IPaymentEntityPart parent, InvoiceDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtInvoice;
    }

  }

  /**
   * Pairs with InvoiceDateFromFieldPart on evtInvoice.
   */
  public static class InvoiceDateToFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, InvoiceDateTo> {

    public InvoiceDateToFieldPart(IPaymentEntityPart parent, InvoiceDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtInvoice;
    }

  }

  /**
   * Filters on evtPayment, like PaymentDateAttributePart.
   */
  public static class PaymentDateFromFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentDateFrom> {

    public PaymentDateFromFieldPart(IPaymentEntityPart parent, PaymentDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtPayment;
    }

  }

  /**
   * Pairs with PaymentDateFromFieldPart on evtPayment.
   */
  public static class PaymentDateToFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentDateTo> {

    public PaymentDateToFieldPart(IPaymentEntityPart parent, PaymentDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtPayment;
    }

  }

  /**
   * The search value is compared against the amount converted with the session currency's rate, so
   * a user enters bounds in the session currency.
   */
  public static class InvoiceAmountFromFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, InvoiceAmountFrom> {

    public InvoiceAmountFromFieldPart(IPaymentEntityPart parent, InvoiceAmountFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // Same expression as PaymentInvoiceAmountAttributePart except for spaces around the slash,
      // for example 110 / 1.1 giving 100.
      return new StringBuilder()
          .append(getParent().getPayment().invoiceAmount)
          .append(" / ")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Upper bound counterpart of InvoiceAmountFromFieldPart over the same converted expression.
   */
  public static class InvoiceAmountToFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, InvoiceAmountTo> {

    public InvoiceAmountToFieldPart(IPaymentEntityPart parent, InvoiceAmountTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder()
          .append(getParent().getPayment().invoiceAmount)
          .append(" / ")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Lower bound on the payment amount converted with the session currency's rate.
   */
  public static class PaymentAmountFromFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentAmountFrom> {

    public PaymentAmountFromFieldPart(IPaymentEntityPart parent, PaymentAmountFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder()
          .append(getParent().getPayment().paymentAmount)
          .append(" / ")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Upper bound counterpart of PaymentAmountFromFieldPart over the same converted expression.
   */
  public static class PaymentAmountToFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentAmountTo> {

    public PaymentAmountToFieldPart(IPaymentEntityPart parent, PaymentAmountTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder()
          .append(getParent().getPayment().paymentAmount)
          .append(" / ")
          .append(getParent().getCurrency().exchangeRate)
          .toString();
    }

  }

  /**
   * Filters on paymentNo; PaymentInvoiceFieldPart passes the same number to the superclass for
   * invoiceNo.
   */
  public static class PaymentNoFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentNo> {

    public PaymentNoFieldPart(IPaymentEntityPart parent, PaymentNo data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().paymentNo;
    }
  }

  /**
   * Filters on paymentTypeUid, the column behind the billing type attribute.
   */
  public static class PaymentTypeFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, PaymentType> {

    public PaymentTypeFieldPart(IPaymentEntityPart parent, PaymentType data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().paymentTypeUid;
    }
  }

  /**
   * Filters on invoiceNo.
   */
  public static class PaymentInvoiceFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, InvoiceNo> {

    public PaymentInvoiceFieldPart(IPaymentEntityPart parent, InvoiceNo data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().invoiceNo;
    }

  }

  /**
   * Customer name search that matches payments whose business belongs to a company or person found
   * by token search, rather than comparing a column.
   */
  public static class PaymentCustomerNameFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, CustomerName> {

    public PaymentCustomerNameFieldPart(IPaymentEntityPart parent, CustomerName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No column: the whole constraint comes from createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      IContribution queryContribution = QL.contribution();
      // One alias "b" serves both subselects; each subselect is self-contained, so they do not
      // clash.
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("b"));

      ICondition companyCondition = null;
      // The same entered value is handed to the company search in the third argument and to the
      // person search below in the second; each call returns an IN-list fragment, or null, in
      // which case its condition stays null.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        // Keeps payments whose businessKey is among businesses whose customerKey_key0 is in the
        // company token results and whose customerKey_typeId equals 318594.
        companyCondition = QL.in(getParent().getPayment().businessKey,
            QL.select(business.key)
                .from(business.TABLE)
                .where(
                    QL.in(business.customerKey_key0, companyInValue),
                    QL.eq(business.customerKey_typeId, 318594L)));
      }

      ICondition personCondition = null;
      CharSequence personInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(),
          getData().getValue(), null);
      if (personInValue != null) {
        // Same subselect as for companies, but with the person token results and
        // customerKey_typeId equal to 318596.
        personCondition = QL.in(getParent().getPayment().businessKey,
            QL.select(business.key)
                .from(business.TABLE)
                .where(
                    QL.in(business.customerKey_key0, personInValue),
                    QL.eq(business.customerKey_typeId, 318596L)));
      }

      // A payment matches when its business hits either the company or the person search.
      queryContribution.where(
          QL.or(companyCondition, personCondition));

      return queryContribution;
    }

  }

  /**
   * Business name search that filters payments by their businessKey using token search results.
   */
  public static class PaymentBusinessNameFieldPart extends AbstractColumnPartByField<IPaymentEntityPart, Business> {

    public PaymentBusinessNameFieldPart(IPaymentEntityPart parent, Business data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No column: createConstraints supplies the constraint.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Unlike the customer name part, the returned fragment is compared with businessKey
      // directly, without a subselect.
      CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(getBuilder().getBinds(), getData().getValue());
      if (businessInValue != null) {
        return QL.contribution().where(QL.in(getParent().getPayment().businessKey, businessInValue));
      }
      // When the service yields no fragment, no contribution is returned.
      return null;
    }

  }

}
