/*
 * Query-builder parts that let a composer search reach delivery rows and their columns. A delivery
 * is queried either on its own, where BusinessDeliveryEntityPart joins its business and a currency
 * row itself, or as a one-to-many child of a business part, where
 * BusinessToBusinessDeliveryEntityPart borrows the parent's business and currency aliases and
 * links through the delivery's business key. Each attribute part renders one SQL column expression
 * against whichever delivery part is its parent. The price columns depend on the business tax and
 * the currency exchange rate that those entity parts expose. Both entity parts exclude delivery
 * rows whose key is "0".
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.QL.NULL_LONG;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BusinessBuilderParts.IBusinessEntityPart;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryActualAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryCountAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryGrossPriceAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryKeyAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryNameAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryNetPriceAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryNotesAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessDeliveryPlannedAttribute;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Only holds the nested types; the private constructor keeps it from being instantiated.
 */
public final class BusinessDeliveryBuilderParts implements DataModelConstants {

  private BusinessDeliveryBuilderParts() {
  }

  // interfaces
  public interface IBusinessDeliveryEntityPart extends IEntityPart {

    /**
     * The attribute parts reach delivery columns, tax and exchange rate only through these
     * getters, so the same attribute part works under either entity part.
     */
    BsiDelivery_aliased getDelivery();

    BsiBusiness_aliased getBusiness();

    BsiUcCurrency_aliased getCurrency();
  }

  /**
   * Delivery part joined below a business part; the count attribute accepts only this type as its
   * parent.
   */
  public interface IBusinessToBusinessDeliveryEntityPart extends IJoinedEntityPart<IBusinessEntityPart>, IBusinessDeliveryEntityPart {
  }

  // implementations
  public abstract static class AbstractBusinessDeliveryEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT>
      implements IBusinessDeliveryEntityPart {

    /**
     * Delivery alias issued by the builder with prefix d when the part is constructed, before any
     * subclass creates its own aliases.
     */
    private final BsiDelivery_aliased m_delivery;

    protected AbstractBusinessDeliveryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_delivery = new BsiDelivery_aliased(getBuilder().newAlias("d"));
    }

    @Override
    public BsiDelivery_aliased getDelivery() {
      return m_delivery;
    }

    @Override
    public String getPrimaryAttribute() {
      // The delivery key is the primary attribute that the key column and the count column render.
      return m_delivery.key;
    }
  }

  /**
   * Stand-alone delivery entity whose parent is null, so it creates its own business and currency
   * aliases instead of borrowing them from a business part.
   */
  public static class BusinessDeliveryEntityPart extends AbstractBusinessDeliveryEntityPart<IEntityPart>
      implements IBusinessDeliveryEntityPart {

    private final BsiBusiness_aliased m_business;
    private final BsiUcCurrency_aliased m_currency;

    public BusinessDeliveryEntityPart(IQueryBuilder builder, BusinessDeliveryEntity entity) {
      super(builder, null);

      // These aliases come from the same builder as the delivery alias, so all three can appear in
      // one statement.
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("fx"));
    }

    @Override
    protected CharSequence tableClause() {
      return getDelivery().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      CoreBinds binds = getBuilder().getBinds();
      // Joins the business with the caller's join type through the delivery's business join, then
      // the currency row whose date matches the business's currency date and whose uid is the
      // current session's currency. The price attribute parts divide by that row's exchange rate,
      // so without this join their expressions would name an alias absent from the query.
      contrib.joinImplicit(joinType, getDelivery().joinBusiness, m_business.ALIAS)
          .join(joinType, m_currency.TABLE, eq(m_currency.currencyDate, m_business.currencyDate), eq(m_currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())));

      super.additionalJoins(contrib, joinType);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);

      // Base defaults are added first, then deliveries keyed "0" are filtered out of every
      // stand-alone query.
      defaults.where(ne(getDelivery().key, "0"));
    }

    @Override
    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }
  }

  /**
   * Delivery entity reached from a business part, where one business has many deliveries; tax and
   * exchange rate come from the parent's joined tables rather than from new aliases.
   */
  public static class BusinessToBusinessDeliveryEntityPart extends AbstractBusinessDeliveryEntityPart<IBusinessEntityPart>
      implements IBusinessToBusinessDeliveryEntityPart {

    public BusinessToBusinessDeliveryEntityPart(IBusinessEntityPart parent, BusinessDeliveryEntity entity) {
      // Takes the parent's builder, so the delivery alias is issued within the same query as the
      // parent's aliases.
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getDelivery().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public BsiBusiness_aliased getBusiness() {
      return getParent().getBusiness();
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return getParent().getCurrency();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Null because the link to the parent is expressed by joinConstraint rather than by a single
      // attribute.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches the parent's primary key to the delivery's business key and applies the same "0"
      // key exclusion as the stand-alone part.
      return and(
          eq(getParent().getPrimaryAttribute(), getDelivery().businessKey),
          ne(getDelivery().key, "0")
      );
    }

    @Override
    public IContribution createColumns() {
      // The net and gross price expressions read the parent's tax and exchange rate, so both are
      // added as implicit group-by entries next to the base columns; a grouped query would
      // otherwise leave them neither grouped nor aggregated.
      return super.createColumns()
          .implicitGroupBy(getParent().getBusiness().tax)
          .implicitGroupBy(getParent().getCurrency().exchangeRate);
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      CoreBinds binds = getBuilder().getBinds();

      // Builds a separate query per business: the delivery is joined to its business, which must
      // equal the :postFetchKey_ bind, and to the session currency as in the stand-alone part,
      // again excluding key "0".
      IContribution contrib = createRoot()
          .joinImplicit(getDelivery().joinBusiness, getBusiness().ALIAS, eq(":postFetchKey_", getBusiness().key))
          .join(getCurrency().TABLE, eq(getCurrency().currencyDate, getBusiness().currencyDate), eq(getCurrency().currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(ne(getDelivery().key, "0"));

      // With no selected columns there is nothing to fetch, so a NULL_LONG column with a null
      // query is returned.
      if (contrib.getSelectParts().isEmpty()) {
        return new PostFetchColumn(NULL_LONG, getPostFetchAlias(), null, false);
      }
      else {
        String q = contrib.toString();

        // DISTINCT is inserted only when the builder's post-fetch strategy reports it can handle
        // it for this part; the column is keyed by the parent business's primary attribute.
        if (getBuilder().getPostFetchStrategy().isSelectDistinctCapable(this)) {
          q = QueryBuilderUtility.addDistinctKeyword(q);
        }
        return new PostFetchColumn(getParent().getPrimaryAttribute(), getPostFetchAlias(), q, false);
      }
    }
  }

  public static class BusinessDeliveryKeyAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryKeyAttribute> {

    public BusinessDeliveryKeyAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Renders the delivery key through the parent's primary attribute.
      return getParent().getPrimaryAttribute();
    }
  }

  public static class BusinessDeliveryNameAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryNameAttribute> {

    public BusinessDeliveryNameAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDelivery().displayName;
    }
  }

  public static class BusinessDeliveryNotesAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryNotesAttribute> {

    public BusinessDeliveryNotesAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDelivery().text;
    }
  }

  public static class BusinessDeliveryNetPriceAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryNetPriceAttribute> {

    public BusinessDeliveryNetPriceAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryNetPriceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Converts the stored net price by the session currency's exchange rate; e.g. a net price of
      // 100 with rate 2 yields 100 / 2 = 50.
      return new StringBuilder(String.valueOf(getParent().getDelivery().netPrice)).append(" / ").append(getParent().getCurrency().exchangeRate).toString();
    }
  }

  public static class BusinessDeliveryGrossPriceAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryGrossPriceAttribute> {

    public BusinessDeliveryGrossPriceAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryGrossPriceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Adds the business tax to the net price before converting; e.g. net price 100, tax 0.2 and
      // exchange rate 2 give 100 * (1 + 0.2) / 2 = 60.
      return new StringBuilder(String.valueOf(getParent().getDelivery().netPrice)).append(" * (1 + ").append(getParent().getBusiness().tax).append(") / ").append(getParent().getCurrency().exchangeRate).toString();
    }
  }

  public static class BusinessDeliveryPlannedAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryPlannedAttribute> {

    public BusinessDeliveryPlannedAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryPlannedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDelivery().evtPlanned;
    }
  }

  public static class BusinessDeliveryActualAttributePart extends AbstractColumnPartByAttribute<IBusinessDeliveryEntityPart, BusinessDeliveryActualAttribute> {

    public BusinessDeliveryActualAttributePart(IBusinessDeliveryEntityPart parent, BusinessDeliveryActualAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDelivery().evtActual;
    }
  }

  /**
   * Its parent type limits this column to deliveries reached through a business part.
   */
  public static class BusinessDeliveryCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToBusinessDeliveryEntityPart, BusinessDeliveryCountAttribute> {

    public BusinessDeliveryCountAttributePart(IBusinessToBusinessDeliveryEntityPart parent, BusinessDeliveryCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The DISTINCT prefix on the delivery key means that, inside an aggregate, each delivery
      // counts once even when other joins repeat its row.
      return new StringBuilder("DISTINCT ").
          append(getParent().getPrimaryAttribute()).toString();
    }
  }
}
