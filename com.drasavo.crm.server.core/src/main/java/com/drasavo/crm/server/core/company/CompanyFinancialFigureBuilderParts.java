/*
 * Provides query-builder parts that let company searches reach the company figure table and select
 * converted financial figures. The abstract entity part allocates aliases from the builder for the
 * figure and currency tables. It joins the session currency's row that has the same currency date
 * as each figure. The company-to-figure part links it one-to-many to its parent company part
 * through the figure's company key. Attribute parts read their columns from the parent entity
 * part: potential and budget divided by that exchange rate, the year as stored, and the company
 * key for the count aggregate.
 */
package com.drasavo.crm.server.core.company;

import static org.eclipse.scout.ql.QL.eq;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyFinancialFiguresBudgetAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyFinancialFiguresCountAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyFinancialFiguresEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyFinancialFiguresPotentialAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyFinancialFiguresYearAttribute;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CompanyFinancialFigureBuilderParts implements DataModelConstants {

  /**
   * Holds only nested types, so it is never instantiated.
   */
  private CompanyFinancialFigureBuilderParts() {
  }

  /*
   * PARTS
   */

  public static interface ICompanyFinancialFigureEntityPart extends IEntityPart {

    BsiUcCurrency_aliased getCurrency();

    BsiCompanyFigure_aliased getCompanyFigure();
  }

  public static abstract class AbstractCompanyFinancialFigureEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyFinancialFigureEntityPart {
    private final BsiCompanyFigure_aliased m_companyFigure;
    private final BsiUcCurrency_aliased m_currency;

    protected AbstractCompanyFinancialFigureEntityPart(IQueryBuilder queryBuilder, PARENT parent) {
      super(queryBuilder, parent);
      // Both aliased tables are created once per part; attribute parts read their qualified column
      // names through the getters below.
      m_companyFigure = new BsiCompanyFigure_aliased(getBuilder().newAlias("cf"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyFigure.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The currency is matched both on the figure's currency date and on the session's currency
      // Uid, which is bound as a parameter, so each figure pairs with that currency's rate for its
      // date. This join is added before the parent's joins.
      contrib.join(m_currency.TABLE,
          eq(m_companyFigure.currencyDate, m_currency.currencyDate),
          eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCompanyFigure_aliased getCompanyFigure() {
      return m_companyFigure;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_companyFigure.companyKey;
    }
  }

  public static interface ICompanyToCompanyFinancialFigureEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ICompanyFinancialFigureEntityPart {
  }

  public static class CompanyToCompanyFinancialFigureEntityPart extends AbstractCompanyFinancialFigureEntityPart<ICompanyEntityPart> implements ICompanyToCompanyFinancialFigureEntityPart {
    public CompanyToCompanyFinancialFigureEntityPart(ICompanyEntityPart parent, CompanyFinancialFiguresEntity figuresEntity) {
      // Uses the parent company part's builder, so aliases and binds are shared with the company
      // query.
      super(parent.getBuilder(), parent);
    }

    /**
     * One company may have many figure rows, so the link is one-to-many and has no many-to-one
     * attribute; the join runs through joinConstraint instead.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getPrimaryAttribute(), getCompanyFigure().companyKey);
    }
  }

  /*
   * ATTRIBUTES
   */

  public static class CompanyFinancialFiguresPotentialAttributePart extends AbstractColumnPartByAttribute<ICompanyFinancialFigureEntityPart, CompanyFinancialFiguresPotentialAttribute> {
    public CompanyFinancialFiguresPotentialAttributePart(ICompanyFinancialFigureEntityPart parent, CompanyFinancialFiguresPotentialAttribute attribute, ComposerAttributeNodeData attributeData) {
      super(parent, attribute, attributeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Emits an expression rather than a plain column: potentialTurnover divided by the joined
      // exchange rate, so a stored 1000 with rate 2 yields 500.
      StringBuilder sb = new StringBuilder();
      sb.append(getParent().getCompanyFigure().potentialTurnover);
      sb.append(" / ");
      sb.append(getParent().getCurrency().exchangeRate);
      return sb.toString();
    }
  }

  public static class CompanyFinancialFiguresBudgetAttributePart extends AbstractColumnPartByAttribute<ICompanyFinancialFigureEntityPart, CompanyFinancialFiguresBudgetAttribute> {
    public CompanyFinancialFiguresBudgetAttributePart(ICompanyFinancialFigureEntityPart parent, CompanyFinancialFiguresBudgetAttribute attribute, ComposerAttributeNodeData attributeData) {
      super(parent, attribute, attributeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Same conversion as the potential column, applied to budget.
      StringBuilder sb = new StringBuilder();
      sb.append(getParent().getCompanyFigure().budget);
      sb.append(" / ");
      sb.append(getParent().getCurrency().exchangeRate);
      return sb.toString();
    }
  }

  public static class CompanyFinancialFiguresYearAttributePart extends AbstractColumnPartByAttribute<ICompanyFinancialFigureEntityPart, CompanyFinancialFiguresYearAttribute> {
    public CompanyFinancialFiguresYearAttributePart(ICompanyFinancialFigureEntityPart parent, CompanyFinancialFiguresYearAttribute attribute, ComposerAttributeNodeData attributeData) {
      super(parent, attribute, attributeData);
    }

    @Override
    protected CharSequence columnClause() {
      // The year is returned unconverted, as its bare qualified column.
      return getParent().getCompanyFigure().yearId;
    }
  }

  /*
   * AGGREGATES
   */

  public static class CompanyFinancialFigureCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToCompanyFinancialFigureEntityPart, CompanyFinancialFiguresCountAttribute> {
    /**
     * Bound to the company-to-figure part, so it is only available where figures hang below a
     * company.
     */
    public CompanyFinancialFigureCountAttributePart(ICompanyToCompanyFinancialFigureEntityPart parent, CompanyFinancialFiguresCountAttribute attribute, ComposerAttributeNodeData attributeData) {
      super(parent, attribute, attributeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Supplies the figure's company key as the column the aggregate works on, one value per
      // joined figure row.
      return getParent().getCompanyFigure().companyKey;
    }
  }

}
