/*
 * Builds the query parts that reach company turnover. An entity part is based on the
 * business-company table and joined to payments of one fixed payment type, then to the currency
 * row that matches each payment's currency date and the session currency. A subclass attaches that
 * entity one-to-many to a company part. Two column parts read the shared payment and currency
 * aliases to give a converted net amount and the invoice year.
 */
package com.drasavo.crm.server.core.company;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.divideDec;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.plusDec;
import static org.eclipse.scout.ql.QL.year;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Serves only as a holder for the nested types; the private constructor keeps it from being
 * instantiated.
 */
public final class CompanyTurnoverBuilderParts implements DataModelConstants {
  private CompanyTurnoverBuilderParts() {
  }

  /**
   * Exposes the table aliases of a turnover entity so that column parts can build expressions
   * against the same joined rows.
   */
  public static interface ICompanyTurnoverEntityPart extends IEntityPart {
    BsiUcCurrency_aliased getCurrency();

    BsiBusinessCompany_aliased getBusinessCompany();

    BsiPayment_aliased getPayment();
  }

  /**
   * Each instance draws its three aliases from the builder once, in the constructor. tableClause,
   * additionalJoins and the getters all reuse them, so every clause of one query refers to the
   * same joined tables.
   */
  public static abstract class AbstractCompanyTurnoverEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyTurnoverEntityPart {
    private final BsiBusinessCompany_aliased m_businessCompany;
    private final BsiPayment_aliased m_payment;
    private final BsiUcCurrency_aliased m_currency;

    protected AbstractCompanyTurnoverEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bc"));
      m_payment = new BsiPayment_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessCompany.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Payment must be joined before currency because the currency condition reads the payment's
      // currency date. The session's currency uid goes in as a bind, so the exchange rate is the
      // one for that currency on the payment's date.
      contrib//
          .join(m_payment.TABLE, eq(m_payment.paymentTypeUid, 8588L), eq(m_businessCompany.businessKey, m_payment.businessKey))//
          .join(m_currency.TABLE, eq(m_payment.currencyDate, m_currency.currencyDate), eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiBusinessCompany_aliased getBusinessCompany() {
      return m_businessCompany;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    @Override
    public BsiPayment_aliased getPayment() {
      return m_payment;
    }

    /**
     * Rows of this entity are identified by the business company's composite key, not by the
     * company key.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_businessCompany.compositeKey;
    }
  }

  public static interface ICompanyToCompanyTurnoverEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ICompanyTurnoverEntityPart {
  }

  public static class CompanyToCompanyTurnoverEntityPart extends AbstractCompanyTurnoverEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToCompanyTurnoverEntityPart {

    /**
     * The builder comes from the parent, so the turnover aliases are created in the same query as
     * the company part.
     */
    public CompanyToCompanyTurnoverEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, @SuppressWarnings("unused") CompanyDataModelItems.CompanyTurnoverEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    /**
     * Returns null; the link to the parent is given by joinConstraint instead.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the parent's primary attribute to the business company's company key. It keeps only
     * rows with one fixed role uid, so other roles of the same company add no turnover rows.
     */
    @Override
    public ICondition joinConstraint() {
      return and(eq(getParent().getPrimaryAttribute(), getBusinessCompany().companyKey), //
          eq(getBusinessCompany().roleUid, 2380L));
    }
  }

  public static class CompanyTurnoverAttributePart extends AbstractColumnPartByAttribute<ICompanyTurnoverEntityPart, CompanyDataModelItems.CompanyTurnoverAttribute> {
    /**
     * Sets aggregation type 2 on the node data right after the base constructor, so every turnover
     * column is created with that aggregation whatever the caller passed.
     */
    public CompanyTurnoverAttributePart(ICompanyTurnoverEntityPart parent, CompanyDataModelItems.CompanyTurnoverAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      data.setAggregationType(2);
    }

    /**
     * Gives the invoice amount divided by (1 + tax), then by the exchange rate, using decimal
     * division, so tax is read as a fraction. For example, 110 with tax 0.1 gives 110 / 1.1 = 100,
     * and an exchange rate of 2 then gives 50.
     */
    @Override
    protected CharSequence columnClause() {
      return divideDec(divideDec(getParent().getPayment().invoiceAmount, plusDec("1", getParent().getPayment().tax)), getParent().getCurrency().exchangeRate);
    }
  }

  public static class CompanyTurnoverYearAttributePart extends AbstractColumnPartByAttribute<ICompanyTurnoverEntityPart, CompanyDataModelItems.CompanyTurnoverYearAttribute> {
    public CompanyTurnoverYearAttributePart(ICompanyTurnoverEntityPart parent, CompanyDataModelItems.CompanyTurnoverYearAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Yields the calendar year of the payment's invoice event date, for grouping or filtering
     * turnover by year.
     */
    @Override
    protected CharSequence columnClause() {
      return year(getParent().getPayment().evtInvoice);
    }
  }
}
