/*
 * Builds query-builder parts that let a company search filter on and show a company's installed
 * base. The abstract entity part creates one aliased installed-base table and one aliased currency
 * table per instance, and the currency table is joined to the current session's currency. The
 * attribute parts reach those aliases through their parent and return one column expression each.
 * Supplier and price need more than a plain column: supplier adds its own join to the company
 * table, and price divides by the joined exchange rate. The company-to-installed-base part links
 * each installed-base row to its owning company through the company key.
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
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBaseEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBasePriceAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBaseProductAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBaseQuantityAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBaseStartOfOperationAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyInstalledBaseSupplierAttribute;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CompanyInstalledBaseBuilderParts implements DataModelConstants {

  private CompanyInstalledBaseBuilderParts() {
  }

  /**
   * Shared base for the top-level and the joined installed-base entity. It owns the table aliases
   * that every attribute part reads through getInstalledBase() and getCurrency(), so attributes of
   * one entity instance always point at the same aliased tables.
   */
  public static abstract class AbstractCompanyInstalledBaseEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyInstalledBaseEntityPart {

    private final BsiInstalledBase_aliased m_installedBase;

    private final BsiUcCurrency_aliased m_currency;

    protected AbstractCompanyInstalledBaseEntityPart(final IQueryBuilder builder, final PARENT parent) {
      super(builder, parent);
      // The aliases come from the builder, so they must be created in the constructor once
      // getBuilder() is usable. Every later clause reuses these same objects.
      m_installedBase = new BsiInstalledBase_aliased(getBuilder().newAlias("ib"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence tableClause() {
      return m_installedBase.TABLE;
    }

    /**
     * Adds the currency table as an extra join beside the main table. Without this join, the price
     * column's exchange-rate reference would point at a table that is not in the query.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The currency row must match both the installed base's currency date and the session's
      // currency uid. The uid is bound as a parameter and not written into the SQL text, so at
      // most the session currency's rate for that date joins each row.
      contrib.join(m_currency.TABLE, eq(m_installedBase.currencyDate, m_currency.currencyDate),
          eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiInstalledBase_aliased getInstalledBase() {
      return m_installedBase;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    /**
     * The composite key is the column that identifies an installed-base row when the builder needs
     * this entity's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_installedBase.compositeKey;
    }
  }

  /**
   * Top-level installed-base entity with no parent part. Its rows are not tied to a company
   * through a join constraint.
   */
  public static class CompanyInstalledBaseEntityPart extends AbstractCompanyInstalledBaseEntityPart<IEntityPart> implements ICompanyInstalledBaseEntityPart {

    public CompanyInstalledBaseEntityPart(final IQueryBuilder builder, final CompanyInstalledBaseEntity entity) {
      super(builder, null);
    }
  }

  /**
   * Start-of-operation attribute, mapped to the installed base's event start column.
   */
  public static class CompanyInstalledBaseStartOfOperationAttributePart extends AbstractColumnPartByAttribute<ICompanyInstalledBaseEntityPart, CompanyInstalledBaseStartOfOperationAttribute> {

    public CompanyInstalledBaseStartOfOperationAttributePart(final ICompanyInstalledBaseEntityPart parent, final CompanyInstalledBaseStartOfOperationAttribute attribute, final ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstalledBase().evtStart;
    }
  }

  /**
   * Quantity attribute, mapped straight to the installed base's quantity column.
   */
  public static class CompanyInstalledBaseQuantityAttributePart extends AbstractColumnPartByAttribute<ICompanyInstalledBaseEntityPart, CompanyInstalledBaseQuantityAttribute> {

    public CompanyInstalledBaseQuantityAttributePart(final ICompanyInstalledBaseEntityPart parent, final CompanyInstalledBaseQuantityAttribute attribute, final ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstalledBase().quantity;
    }
  }

  /**
   * Product attribute, exposed as the raw product uid and not as a product name.
   */
  public static class CompanyInstalledBaseProductAttributePart extends AbstractColumnPartByAttribute<ICompanyInstalledBaseEntityPart, CompanyInstalledBaseProductAttribute> {

    public CompanyInstalledBaseProductAttributePart(final ICompanyInstalledBaseEntityPart parent, final CompanyInstalledBaseProductAttribute attribute, final ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstalledBase().productUid;
    }
  }

  /**
   * Supplier attribute shown as the supplier company's display name. This needs a second
   * company-table alias that is private to this attribute part.
   */
  public static class CompanyInstalledBaseSupplierAttributePart extends AbstractColumnPartByAttribute<ICompanyInstalledBaseEntityPart, CompanyInstalledBaseSupplierAttribute> {

    private final BsiCompany_aliased m_supplier;

    public CompanyInstalledBaseSupplierAttributePart(final ICompanyInstalledBaseEntityPart parent, final CompanyInstalledBaseSupplierAttribute attribute, final ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // The alias is taken from the same builder as the parent's aliases, so the supplier join
      // sits in the same query as the installed-base table.
      m_supplier = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_supplier.displayName;
    }

    /**
     * Uses a left outer join when selecting, so installed-base rows without a supplier are still
     * listed, with a null supplier name.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED).leftOuterJoin(m_supplier.TABLE, eq(m_supplier.key, getParent().getInstalledBase().supplierCompanyKey));
    }

    /**
     * Uses an inner join when constraining, so a filter on supplier can only match rows that
     * actually have a supplier company.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints().join(m_supplier.TABLE, eq(m_supplier.key, getParent().getInstalledBase().supplierCompanyKey));
    }
  }

  /**
   * Price attribute, given as net price converted by the exchange rate of the session currency.
   */
  public static class CompanyInstalledBasePriceAttributePart extends AbstractColumnPartByAttribute<ICompanyInstalledBaseEntityPart, CompanyInstalledBasePriceAttribute> {

    public CompanyInstalledBasePriceAttributePart(final ICompanyInstalledBaseEntityPart parent, final CompanyInstalledBasePriceAttribute attribute, final ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Builds the SQL expression "netPrice / exchangeRate" as text. For example, a net price of
      // 200 and a joined rate of 2 give 100. This relies on the currency join added in
      // additionalJoins.
      return new StringBuilder(String.valueOf(getParent().getInstalledBase().netPrice)).append(" / ").append(getParent().getCurrency().exchangeRate).toString();
    }
  }

  /**
   * Installed-base entity reached from a company entity. Each company can have many installed-base
   * rows.
   */
  public static class CompanyToCompanyInstalledBaseEntityPart extends AbstractCompanyInstalledBaseEntityPart<ICompanyEntityPart> implements ICompanyToCompanyInstalledBaseEntityPart {

    public CompanyToCompanyInstalledBaseEntityPart(final ICompanyEntityPart parent, final CompanyInstalledBaseEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    /**
     * No many-to-one column is returned because the link is given by joinConstraint.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins the parent company's primary attribute to the installed base's company key. Each
      // installed-base row therefore belongs to the company it references.
      return eq(getParent().getPrimaryAttribute(), getInstalledBase().companyKey);
    }
  }

  /**
   * Contract that attribute parts depend on to reach the installed-base and currency aliases of
   * their parent entity.
   */
  public static interface ICompanyInstalledBaseEntityPart extends IEntityPart {

    public BsiUcCurrency_aliased getCurrency();

    public BsiInstalledBase_aliased getInstalledBase();
  }

  public static interface ICompanyToCompanyInstalledBaseEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ICompanyInstalledBaseEntityPart {
  }
}
