/*
 * Builds SQL query pieces for resource rows: bookings with a duration, costs, payout, billable
 * flag, date, type, expense, material and kilometers. A root entity part reads the resource table
 * directly. Three relation parts reach resources from an employee, a payment or a business, and
 * they add a link table where one is needed. Attribute parts map composer attributes to resource
 * columns, and field parts turn search-form values into WHERE conditions. Parts that allocate
 * aliases do so through the builder's newAlias, so two parts of the same kind do not clash.
 * Several parts outer-join currency or activity tables for displayed columns and inner-join them
 * for constraints.
 */
package com.drasavo.crm.server.core.employee.resource;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts.IEmployeeEntityPart;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.BusinessResourceCountAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.BusinessResourceEntity;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.EmployeeResourceCountAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.EmployeeResourceEntity;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.PaymentResourceCountAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.PaymentResourceEntity;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceBillableAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceCostsAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceDateAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceDurationAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceEntity;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceExpenseAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceKeyAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceKilometerAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceLaborCostsAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceMaterialAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourcePayoutAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourcePersonAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceDataModelItems.ResourceTypeAttribute;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.Activity;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.BillableBox;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.BilledBox;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.Business;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.CostsFrom;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.CostsTo;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.DurationFrom;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.DurationTo;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.ExpenseType;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.PayoutBox;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.Person;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.ResourceDateFrom;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.ResourceDateTo;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.ResourceType;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.Ticket;
import com.drasavo.crm.shared.core.employee.resource.ResourceSearchFormData.TimesheetText;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Only a holder for nested part types. The private constructor keeps it from being instantiated.
 */
public final class ResourceBuilderParts implements DataModelConstants {

  private ResourceBuilderParts() {
  }

  /**
   * Contract for any part that owns a resource alias. Child attribute and field parts read
   * resource columns through getParent().getResource().
   */
  public interface IResourceEntityPart extends IEntityPart {
    BsiResource_aliased getResource();
  }

  /**
   * Shared base for the root resource entity and the three relation entities. It creates the
   * resource alias once per instance and uses the resource key as the primary attribute.
   */
  public static abstract class AbstractResourceEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IResourceEntityPart {
    /**
     * Fixed for the life of the part, so every child part that calls getResource() refers to the
     * same alias in the generated SQL.
     */
    private final BsiResource_aliased m_resource;

    protected AbstractResourceEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Runs after super(...) because getBuilder() depends on the builder stored by the base
      // constructor. The "r" prefix is handed to newAlias, so several resource parts in one query
      // get separate aliases.
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
    }

    @Override
    public BsiResource_aliased getResource() {
      return m_resource;
    }

    @Override
    public String getPrimaryAttribute() {
      // Used by ResourceKeyAttributePart, by the billed-box subqueries and by relation parts that
      // join on the parent's primary attribute.
      return getResource().key;
    }
  }

  /**
   * Top-level resource entity with no parent, so its rows come straight from the resource table.
   */
  public static class ResourceEntityPart extends AbstractResourceEntityPart<IEntityPart> implements IResourceEntityPart {

    public ResourceEntityPart(IQueryBuilder builder, ResourceEntity e) {
      // A null parent marks this part as the root of the query rather than a joined relation.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return this.getResource().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // The base defaults are appended first so that they survive, and the key filter is then
      // added to them.
      super.appendPartDefaults(defaults);
      // skip the row with key 0
      defaults.where(ne(getResource().key, "0"));
    }

  }

  /**
   * Reads the column from the parent's getPrimaryAttribute, so it follows any parent that
   * overrides that method.
   */
  public static class ResourceKeyAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceKeyAttribute> {

    public ResourceKeyAttributePart(IResourceEntityPart parent, ResourceKeyAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Maps the duration attribute to the raw resource duration column with no conversion.
   */
  public static class ResourceDurationAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceDurationAttribute> {

    public ResourceDurationAttributePart(IResourceEntityPart parent, ResourceDurationAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().duration;
    }

  }

  /**
   * Labor costs are computed as duration times the activity's net price rate, divided by the
   * session currency's exchange rate on the activity's currency date. For example, a duration of
   * 2, a rate of 100 and an exchange rate of 0.5 give 2 * 100 / 0.5 = 400.
   */
  public static class ResourceLaborCostsAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceLaborCostsAttribute> {
    /**
     * The activity and currency aliases belong to this part, so its joins do not reuse aliases
     * held by other parts.
     */
    private BsiProjectActivity_aliased m_projectActivity;
    private BsiUcCurrency_aliased m_currency;

    public ResourceLaborCostsAttributePart(IResourceEntityPart parent, ResourceLaborCostsAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
      m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pa"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // The expression is built as plain text without parentheses. Multiplication and division
      // share precedence in SQL and run left to right, which gives (duration * rate) /
      // exchangeRate.
      return new StringBuilder().append(getParent().getResource().duration).append(" * ").append(m_projectActivity.netPriceRate).append(" / ").append(m_currency.exchangeRate).toString();
    }

    @Override
    public IContribution createColumns() {
      // Outer joins keep resources that have no activity or no matching currency row in the
      // result, with null labor costs. The session currency uid is registered as a bind, and the
      // returned bind reference goes into the join condition.
      return super.createColumns()
          .leftOuterJoinImplicit(getParent().getResource().joinActivity, m_projectActivity.ALIAS)
          .leftOuterJoin(m_currency.TABLE, eq(m_currency.currencyDate, m_projectActivity.currencyDate), eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    @Override
    public IContribution createConstraints() {
      // Inner joins are used here, so filtering on labor costs drops resources that have no
      // activity or no rate for the activity's currency date.
      return super.createConstraints()
          .joinImplicit(getParent().getResource().joinActivity, m_projectActivity.ALIAS)
          .join(m_currency.TABLE, eq(m_currency.currencyDate, m_projectActivity.currencyDate), eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }
  }

  /**
   * Maps to the employee key stored on the resource row. The person is not joined.
   */
  public static class ResourcePersonAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourcePersonAttribute> {
    public ResourcePersonAttributePart(IResourceEntityPart parent, ResourcePersonAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().employeeKey;
    }
  }

  /**
   * Maps the date attribute to the resource's work date column.
   */
  public static class ResourceDateAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceDateAttribute> {
    public ResourceDateAttributePart(IResourceEntityPart parent, ResourceDateAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().evtWork;
    }
  }

  /**
   * Exposes the raw type uid. Resolving it to a display value is left to callers.
   */
  public static class ResourceTypeAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceTypeAttribute> {
    public ResourceTypeAttributePart(IResourceEntityPart parent, ResourceTypeAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().typeUid;
    }
  }

  public static class ResourcePayoutAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourcePayoutAttribute> {
    public ResourcePayoutAttributePart(IResourceEntityPart parent, ResourcePayoutAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().payout;
    }
  }

  /**
   * Converts resource costs into the session currency. Unlike labor costs, it needs only the
   * currency table, with no activity join.
   */
  public static class ResourceCostsAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceCostsAttribute> {
    private BsiUcCurrency_aliased m_currency;

    public ResourceCostsAttributePart(IResourceEntityPart parent, ResourceCostsAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // Costs are divided by the exchange rate of the session currency on the resource's own
      // currency date. Because the displayed column uses an outer join, resources that have no rate
      // for that date still yield a row, with null costs.
      return new StringBuilder().append(getParent().getResource().costs).append(" / ").append(m_currency.exchangeRate).toString();
    }

    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .leftOuterJoin(m_currency.TABLE, eq(m_currency.currencyDate, getParent().getResource().currencyDate), eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    @Override
    public IContribution createConstraints() {
      // The inner join means a costs constraint excludes resources whose currency date has no rate
      // for the session currency, while the displayed column keeps them.
      return super.createConstraints()
          .join(m_currency.TABLE, eq(m_currency.currencyDate, getParent().getResource().currencyDate), eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }
  }

  /**
   * Maps to the kilometer column unchanged.
   */
  public static class ResourceKilometerAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceKilometerAttribute> {
    public ResourceKilometerAttributePart(IResourceEntityPart parent, ResourceKilometerAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().kilometer;
    }
  }

  /**
   * Exposes the material uid column as stored.
   */
  public static class ResourceMaterialAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceMaterialAttribute> {
    public ResourceMaterialAttributePart(IResourceEntityPart parent, ResourceMaterialAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().materialUid;
    }
  }

  /**
   * Exposes the expense uid column as stored.
   */
  public static class ResourceExpenseAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceExpenseAttribute> {
    public ResourceExpenseAttributePart(IResourceEntityPart parent, ResourceExpenseAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().expenseUid;
    }
  }

  /**
   * Same column as ResourceBillableBoxFieldPart, but exposed as a composer attribute.
   */
  public static class ResourceBillableAttributePart extends AbstractColumnPartByAttribute<IResourceEntityPart, ResourceBillableAttribute> {
    public ResourceBillableAttributePart(IResourceEntityPart parent, ResourceBillableAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().billable;
    }
  }

  /**
   * The counting itself comes from AbstractCountAttributePart. The three count parts differ only
   * in their attribute type, so each relation entity can offer its own count.
   */
  public static class EmployeeResourceCountAttributePart extends AbstractCountAttributePart<IResourceEntityPart, EmployeeResourceCountAttribute> {

    public EmployeeResourceCountAttributePart(IResourceEntityPart parent, EmployeeResourceCountAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }
  }

  public static class PaymentResourceCountAttributePart extends AbstractCountAttributePart<IResourceEntityPart, PaymentResourceCountAttribute> {

    public PaymentResourceCountAttributePart(IResourceEntityPart parent, PaymentResourceCountAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }
  }

  public static class BusinessResourceCountAttributePart extends AbstractCountAttributePart<IResourceEntityPart, BusinessResourceCountAttribute> {

    public BusinessResourceCountAttributePart(IResourceEntityPart parent, BusinessResourceCountAttribute e, ComposerAttributeNodeData data) {
      super(parent, e, data);
    }
  }

  // fields

  public static class ResourceActivityFieldPart extends AbstractColumnPartByField<IResourceEntityPart, Activity> {

    /**
     * Joined only when a constraint is built. No column contribution is overridden here.
     */
    private BsiProjectActivity_aliased m_projectActivity;

    public ResourceActivityFieldPart(IResourceEntityPart parent, Activity data) {
      super(parent, data, 36);
      m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_projectActivity.displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Builds a new contribution without calling super.createConstraints(). The activity is
      // inner-joined through the resource's activity relation, and the default constraint is
      // applied to the activity display name, so resources without an activity never match a set
      // value.
      return contribution()
          .joinImplicit(getParent().getResource().joinActivity, m_projectActivity.ALIAS)
          .where(defaultConstraintClause(columnClause()));
    }

  }

  /**
   * Filters directly on the resource's billable column, with no join.
   */
  public static class ResourceBillableBoxFieldPart extends AbstractColumnPartByField<IResourceEntityPart, BillableBox> {

    public ResourceBillableBoxFieldPart(IResourceEntityPart parent, BillableBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().billable;
    }

  }

  /**
   * The billed state has no column on the resource. It is derived from whether a payment position
   * refers to the resource.
   */
  public static class ResourceBilledBoxFieldPart extends AbstractColumnPartByField<IResourceEntityPart, BilledBox> {

    public ResourceBilledBoxFieldPart(IResourceEntityPart parent, BilledBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Returns null because both createColumns and createConstraints are overridden and build
      // their own clauses.
      return null;
    }

    @Override
    public IContribution createColumns() {
      // The correlated subselect takes max(resourceKey) over the payment positions of this
      // resource. It is null when none exist, which gives 0, and otherwise gives 1: two positions
      // give a non-null max, so the column shows 1. The unqualified "resourceKey" resolves against
      // BsiPaymentPosition, the innermost FROM in standard SQL.
      return contribution().select(select(caseWhen().when(isNull(max("resourceKey")), 0L).otherwise(1L))
          .from("BsiPaymentPosition")
          .where(eq(getParent().getPrimaryAttribute(), "resourceKey")), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // A Boolean with three states: null means the box was left unset.
      Boolean value = getData().getValue();
      // Built before the null check so both branches share the same correlated subquery.
      ISelectStatementAfterWhere existsParts = select("resourceKey")
          .from("BsiPaymentPosition")
          .where(eq(getParent().getPrimaryAttribute(), "resourceKey"));

      // An unset box adds no constraint, so all resources pass.
      if (value == null) {
        return null;
      }
      else if (BooleanUtility.nvl(value)) {
        return contribution().where(exists(existsParts));
      }
      else {
        // False keeps only resources that no payment position refers to.
        return contribution().where(not(exists(existsParts)));
      }
    }

  }

  /**
   * Search field for a business: the search text is resolved to business keys by the token-search
   * service.
   */
  public static class ResourceBusinessFieldPart extends AbstractColumnPartByField<IResourceEntityPart, Business> {
    private BsiBusiness_aliased m_business;

    public ResourceBusinessFieldPart(IResourceEntityPart parent, Business data) {
      super(parent, data, 20);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_business.key;
    }

    @Override
    public IContribution createConstraints() {
      // The service may register binds on the builder while it builds the subquery text, so it
      // receives the builder's binds object.
      CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(this.getBuilder().getBinds(), getData().getValue());
      // A null result from the service means no condition is added, and the branch below returns
      // null.
      if (businessInValue != null) {
        // The fixed alias is used only inside the nested select, not as a join alias of the outer
        // query.
        BsiProjectActivity_aliased pa = new BsiProjectActivity_aliased("paX");
        return contribution()
            .joinImplicit(getParent().getResource().joinActivity, m_business.ALIAS)

            .where(in(m_business.key, select(pa.key)
                .from(pa.TABLE)
                .where(in(pa.businessKey, businessInValue))));
      }
      else {
        return null;
      }
    }
  }

  /**
   * Costs are coalesced to 0 before conversion, so a resource with null costs compares as 0. With
   * costs null and an exchange rate of 2 the value is 0 / 2 = 0, which still meets a lower bound
   * of 0.
   */
  public static class ResourceCostsFromFieldPart extends AbstractColumnPartByField<IResourceEntityPart, CostsFrom> {
    private BsiUcCurrency_aliased m_currency;

    public ResourceCostsFromFieldPart(IResourceEntityPart parent, CostsFrom data) {
      super(parent, data, 22);
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder().append(coalesce(getParent().getResource().costs, "0")).append(" / ").append(m_currency.exchangeRate).toString();
    }

    @Override
    public IContribution createConstraints() {
      // The inner join to the session currency on the resource's currency date removes resources
      // with no rate for that date before the bound is checked.
      return contribution().join(m_currency.TABLE,
          eq(m_currency.currencyDate, getParent().getResource().currencyDate),
          eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(defaultConstraintClause(columnClause()));
    }
  }

  /**
   * Same expression and join as ResourceCostsFromFieldPart. Each instance allocates its own "c"
   * alias, so setting both bounds adds two currency joins.
   */
  public static class ResourceCostsToFieldPart extends AbstractColumnPartByField<IResourceEntityPart, CostsTo> {
    private BsiUcCurrency_aliased m_currency;

    public ResourceCostsToFieldPart(IResourceEntityPart parent, CostsTo data) {
      super(parent, data, 25);
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder().append(coalesce(getParent().getResource().costs, "0")).append(" / ").append(m_currency.exchangeRate).toString();
    }

    @Override
    public IContribution createConstraints() {
      return contribution().join(m_currency.TABLE,
          eq(m_currency.currencyDate, getParent().getResource().currencyDate),
          eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(defaultConstraintClause(columnClause()));
    }
  }

  /**
   * Bounds the raw duration column. Duration needs no unit or currency conversion, so there is no
   * join.
   */
  public static class ResourceDurationFromFieldPart extends AbstractColumnPartByField<IResourceEntityPart, DurationFrom> {

    public ResourceDurationFromFieldPart(IResourceEntityPart parent, DurationFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().duration;
    }
  }

  /**
   * Counterpart of ResourceDurationFromFieldPart on the same duration column.
   */
  public static class ResourceDurationToFieldPart extends AbstractColumnPartByField<IResourceEntityPart, DurationTo> {

    public ResourceDurationToFieldPart(IResourceEntityPart parent, DurationTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().duration;
    }
  }

  /**
   * Compares the selected expense type with the resource's expense uid column.
   */
  public static class ResourceExpenseFieldPart extends AbstractColumnPartByField<IResourceEntityPart, ExpenseType> {

    public ResourceExpenseFieldPart(IResourceEntityPart parent, ExpenseType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().expenseUid;
    }
  }

  /**
   * Filters on the resource's payout column directly.
   */
  public static class ResourcePayoutBoxFieldPart extends AbstractColumnPartByField<IResourceEntityPart, PayoutBox> {

    public ResourcePayoutBoxFieldPart(IResourceEntityPart parent, PayoutBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().payout;
    }

  }

  /**
   * Resolves free-text person input through the token-search service and joins the person linked
   * to the resource.
   */
  public static class ResourcePersonFieldPart extends AbstractColumnPartByField<IResourceEntityPart, Person> {
    private BsiPerson_aliased m_person;

    public ResourcePersonFieldPart(IResourceEntityPart parent, Person data) {
      super(parent, data, 20);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_person.key;
    }

    @Override
    public IContribution createConstraints() {
      // The third argument is passed as null. A null result means no person condition and no
      // person join.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(this.getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution()
            .joinImplicit(getParent().getResource().joinPerson, m_person.ALIAS)
            .where(in(m_person.key, inSelect));
      }
      else {
        return null;
      }
    }
  }

  /**
   * Bounds the resource work date. The paired ResourceDateToFieldPart uses the same column.
   */
  public static class ResourceDateFromFieldPart extends AbstractColumnPartByField<IResourceEntityPart, ResourceDateFrom> {
    public ResourceDateFromFieldPart(IResourceEntityPart parent, ResourceDateFrom e) {
      super(parent, e, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().evtWork;
    }
  }

  /**
   * Counterpart of ResourceDateFromFieldPart on the work date column.
   */
  public static class ResourceDateToFieldPart extends AbstractColumnPartByField<IResourceEntityPart, ResourceDateTo> {
    public ResourceDateToFieldPart(IResourceEntityPart parent, ResourceDateTo e) {
      super(parent, e, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().evtWork;
    }
  }

  /**
   * Compares the chosen type with the resource's type uid.
   */
  public static class ResourceTypeFieldPart extends AbstractColumnPartByField<IResourceEntityPart, ResourceType> {

    public ResourceTypeFieldPart(IResourceEntityPart parent, ResourceType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().typeUid;
    }
  }

  /**
   * Resolves ticket search text into ticket keys and joins the ticket linked to the resource.
   */
  public static class ResourceTicketFieldPart extends AbstractColumnPartByField<IResourceEntityPart, Ticket> {
    private BsiTicket_aliased m_ticket;

    public ResourceTicketFieldPart(IResourceEntityPart parent, Ticket data) {
      super(parent, data, 20);
      m_ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_ticket.key;
    }

    @Override
    public IContribution createConstraints() {
      // When the service returns null, no ticket join or condition is produced.
      CharSequence ticketInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTicket(this.getBuilder().getBinds(), getData().getValue());
      if (ticketInValue != null) {
        return contribution()
            .joinImplicit(getParent().getResource().joinTicket, m_ticket.ALIAS)
            .where(in(m_ticket.key, ticketInValue));
      }
      else {
        return null;
      }
    }
  }

  /**
   * Searches the resource's text LOB column.
   */
  public static class ResourceTimesheetTextFieldPart extends AbstractColumnPartByField<IResourceEntityPart, TimesheetText> {

    public ResourceTimesheetTextFieldPart(IResourceEntityPart parent, TimesheetText data) {
      // The constructor argument depends on the session's wildcard-search flag, which is read when
      // the part is built. Changing the flag later does not affect parts already built.
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getResource().textLob;
    }
  }

  // relations

  public interface IEmployeeToResourceEntityPart extends IJoinedEntityPart<IEmployeeEntityPart>, IResourceEntityPart {
  }

  /**
   * Reaches an employee's resources. Each employee row can yield many resource rows.
   */
  public static class EmployeeToResourceEntityPart extends AbstractResourceEntityPart<IEmployeeEntityPart> implements ResourceBuilderParts.IEmployeeToResourceEntityPart {

    public EmployeeToResourceEntityPart(IEmployeeEntityPart parent, EmployeeResourceEntity e) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getResource().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null because the link is one-to-many. The join is expressed only through
      // joinConstraint().
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches the resource's employee key to the employee key and excludes the resource row
      // whose key is NULL_KEY.
      return and(eq(getParent().getEmployee().key, getResource().employeeKey),
          ne(getResource().key, NULL_KEY));
    }
  }

  public interface IPaymentToResourceEntityPart extends IJoinedEntityPart<PaymentBuilderParts.IPaymentEntityPart>, IResourceEntityPart {
  }

  /**
   * Reaches a payment's resources through payment positions. The entity's own table is the
   * position table, and the resource is joined on top of it.
   */
  public static class PaymentToResourceEntityPart extends AbstractResourceEntityPart<PaymentBuilderParts.IPaymentEntityPart> implements IPaymentToResourceEntityPart {
    private BsiPaymentPosition_aliased m_paymentPos;

    public PaymentToResourceEntityPart(PaymentBuilderParts.IPaymentEntityPart parent, PaymentResourceEntity e) {
      super(parent.getBuilder(), parent);
      // The position alias links the payment to the resource alias created by the base class.
      m_paymentPos = new BsiPaymentPosition_aliased(getBuilder().newAlias("pp"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_paymentPos.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Ties each position to the parent payment by its primary attribute.
      return eq(m_paymentPos.paymentKey, getParent().getPrimaryAttribute());
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the resource through the position's resource relation with the caller's join type,
      // so an outer relation stays outer. NULL_KEY rows are excluded. The base class adds its own
      // joins only after the resource alias has been joined.
      contrib.joinImplicit(joinType, m_paymentPos.joinResource, getResource().ALIAS, ne(getResource().key, NULL_KEY));
      super.additionalJoins(contrib, joinType);
    }

  }

  public interface IBusinessToResourceEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IResourceEntityPart {
  }

  /**
   * Reaches a business's resources through its project activities. The activity table is the
   * entity's own table, and resources are joined from it.
   */
  public static class BusinessToResourceEntityPart extends AbstractResourceEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToResourceEntityPart {
    private BsiProjectActivity_aliased m_projectActivity;

    public BusinessToResourceEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessResourceEntity e) {
      super(parent.getBuilder(), parent);
      // The activity alias ties the business to the resources joined in additionalJoins.
      m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_projectActivity.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Selects the activities whose business key equals the parent business's primary attribute.
      return eq(m_projectActivity.businessKey, getParent().getPrimaryAttribute());
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the activity's resources with the caller's join type and excludes NULL_KEY rows.
      // This happens before the base class adds its own joins.
      contrib.joinImplicit(joinType, m_projectActivity.joinResources, getResource().ALIAS, ne(getResource().key, NULL_KEY));
      super.additionalJoins(contrib, joinType);
    }

  }

}
