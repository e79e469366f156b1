/*
 * Builds the query-builder parts that turn project activity search attributes and search form
 * fields into SQL expressions over the project activity table. An activity can be searched on its
 * own or reached through a joined business, ticket or resource. Each entity part creates a 'pa'
 * alias for the activity table and an 'fx' alias for a currency table, joined on the activity's
 * currency date and the session currency; the planned costs, hourly rate and cash out attributes
 * divide by that exchange rate. Attribute and field parts reach their entity through
 * IProjectActivityEntityPart and return a column clause. Derived figures such as worked hours,
 * costs and the hours percentage create their own resource and currency aliases and contribute
 * extra joins, scalar subqueries or EXISTS filters. The join parts state the cardinality and the
 * join condition to their parent entity.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.employee.resource.ResourceBuilderParts;
import com.drasavo.crm.server.core.employee.resource.ResourceBuilderParts.IResourceEntityPart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.ticket.TicketBuilderParts;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityBillableAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityBusinessStatusPercentAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityCashOutAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityEndDateAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityExpensesAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityHourlyRateAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityKeyAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityLaborCostsAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityMaterialAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityNameAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityNotesAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityPlannedCostsAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityPlannedHoursAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityPlannedHoursInitialAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityPlannedHoursPredictedAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityStartDateAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityTotalCostsAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityTypeAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ActivityWorkedHAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.BusinessProjectActivityCountAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.BusinessProjectActivityEntity;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ProjectActivityEntity;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ResourceProjectActivityCountAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.ResourceProjectActivityEntity;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.TicketProjectActivityCountAttribute;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDataModelItems.TicketProjectActivityEntity;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.Activity;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.BillableBox;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.Business;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.Company;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.EndDateFrom;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.EndDateTo;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.PlannedCostsFrom;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.PlannedCostsTo;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.PlannedHFrom;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.PlannedHTo;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.StartDateFrom;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.StartDateTo;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivitySearchFormData.Type;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISearchedCaseStatementAfterElse;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds only nested types; the private constructor prevents instances, and implementing
 * DataModelConstants brings those constants into scope unqualified.
 */
public final class ProjectActivityBuilderParts implements DataModelConstants {

  private ProjectActivityBuilderParts() {
  }

  /**
   * Root entity for searches whose main entity is the project activity; it has no parent entity,
   * so null is passed as the parent.
   */
  public static class ProjectActivityEntityPart extends AbstractProjectActivityEntityPart<IEntityPart> implements IProjectActivityEntityPart {

    public ProjectActivityEntityPart(IQueryBuilder builder, ProjectActivityEntity entity) {
      // The entity argument is not stored; the builder alone lets the base class create the
      // activity and currency aliases.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getProjectActivity().TABLE;
    }

    /**
     * Adds to the base defaults rather than replacing them, so the base defaults are appended
     * first.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every query rooted here leaves out the activity row whose key is "0", whatever the user's
      // filters are.
      defaults.where(QL.ne(getProjectActivity().key, "0"));
    }

  }

  /**
   * Exposes the activity key as an attribute.
   */
  public static class ProjectActivityKeyAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityKeyAttribute> {

    public ProjectActivityKeyAttributePart(IProjectActivityEntityPart parent, ActivityKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Uses the entity's primary attribute, which AbstractProjectActivityEntityPart defines as the
     * activity key column, so this attribute and the join parts read the same expression.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }

  }

  public static class ProjectActivityTypeAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityTypeAttribute> {

    public ProjectActivityTypeAttributePart(IProjectActivityEntityPart parent, ActivityTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Raw type uid column, without code lookup or conversion; ProjectActivityTypeFieldPart filters
     * on the same column.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().typeUid;
    }

  }

  public static class ProjectActivityBillableAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityBillableAttribute> {

    public ProjectActivityBillableAttributePart(IProjectActivityEntityPart parent, ActivityBillableAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Raw billable column, also read by ProjectActivityBillableBoxFieldPart and used by the
     * predicted-hours subquery to match resources with the same flag.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().billable;
    }

  }

  public static class ProjectActivityNameAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityNameAttribute> {

    public ProjectActivityNameAttributePart(IProjectActivityEntityPart parent, ActivityNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Display name column, shared with ProjectActivityActivityFieldPart.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().displayName;
    }

  }

  /**
   * Computes a predicted hours figure per activity from its work resources, with one value per
   * activity rather than one per resource row.
   */
  public static class ProjectActivityPlannedHoursPredictedAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityPlannedHoursPredictedAttribute> {

    /**
     * Resource alias requested from the builder for this part; the subquery and the implicit join
     * in createConstraints both use it.
     */
    private final BsiResource_aliased m_resource;

    public ProjectActivityPlannedHoursPredictedAttributePart(IProjectActivityEntityPart parent, ActivityPlannedHoursPredictedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Writes aggregation type 0 into the node data, overriding whatever it held; the parts that
      // join resource rows into the main query set 2 instead.
      data.setAggregationType(0);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
    }

    /**
     * Worked hours once the end date is reached, otherwise worked hours capped at the planned hours.
     */
    @Override
    protected CharSequence columnClause() {
      // Correlated scalar subquery summing the durations of this activity's work-type resources
      // that have the same billable flag as the activity; it yields NULL when there are no such
      // rows.
      ISelectStatementAfterWhere sumDuration = QL.select(QL.sum(m_resource.duration))
          .from(m_resource.TABLE)
          .where(
              QL.eq(m_resource.activityKey, getParent().getProjectActivity().key),
              QL.eq(m_resource.billable, getParent().getProjectActivity().billable),
              QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID)));

      // Caps the sum at the planned hours. With 40 planned, a sum of 30 gives 30 and a sum of 50
      // gives 40. A NULL sum is coalesced to 40, fails the strict less-than and also gives 40.
      ISearchedCaseStatementAfterElse otherwiseStmt = QL.caseWhen()
          .when(
              QL.lt(
                  QL.coalesce(sumDuration, getParent().getProjectActivity().plaHours),
                  getParent().getProjectActivity().plaHours),
              sumDuration)
          .otherwise(getParent().getProjectActivity().plaHours);

      // The inner CASE yields the end date when it lies before today, and today otherwise. The
      // outer CASE compares that value with the end date, so an end date in the past or equal to
      // today selects the raw sum. A future end date falls through to the capped value, and so
      // does a NULL end date, because NULL never matches a WHEN. Example: 40 planned, 50 worked,
      // end date last week gives 50; end date next week gives 40.
      return QL.caseWhen(
          QL.caseWhen()
              .when(
                  QL.lt(
                      QL.coalesce(getParent().getProjectActivity().evtEnd, QL.currentDate()),
                      QL.currentDate()),
                  getParent().getProjectActivity().evtEnd)
              .otherwise(QL.currentDate()))
          .when(
              getParent().getProjectActivity().evtEnd,
              sumDuration)
          .otherwise(otherwiseStmt);
    }

    /**
     * Selects the computed value with NOT_AGGREGATED instead of the base column handling, because
     * the expression already sums inside its own subquery.
     */
    @Override
    public IContribution createColumns() {
      // The activity key, billable flag, planned hours and end date are passed along with the
      // value; they are the activity columns the expression reads.
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getProjectActivity().key,
          getParent().getProjectActivity().billable,
          getParent().getProjectActivity().plaHours,
          getParent().getProjectActivity().evtEnd);
    }

    /**
     * Filtering reuses the exact column expression, so the search compares against the same
     * predicted value that is displayed.
     */
    @Override
    public IContribution createConstraints() {
      // Joins the activity's resources implicitly under this part's alias before applying the
      // default constraint.
      return QL.contribution()
          .joinImplicit(getParent().getProjectActivity().joinResources, m_resource.ALIAS)
          .where(defaultConstraintClause(columnClause()));
    }
  }

  /**
   * Exposes the initial planned hours column unchanged.
   */
  public static class ProjectActivityPlannedHoursInitialAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityPlannedHoursInitialAttribute> {

    public ProjectActivityPlannedHoursInitialAttributePart(IProjectActivityEntityPart parent, ActivityPlannedHoursInitialAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaHoursInitial;
    }

  }

  /**
   * Exposes the current planned hours column unchanged; the predicted and percentage parts also
   * read this column.
   */
  public static class ProjectActivityPlannedHoursAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityPlannedHoursAttribute> {

    public ProjectActivityPlannedHoursAttributePart(IProjectActivityEntityPart parent, ActivityPlannedHoursAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaHours;
    }

  }

  /**
   * Planned costs converted with the entity's currency row.
   */
  public static class ProjectActivityPlannedCostsAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityPlannedCostsAttribute> {

    public ProjectActivityPlannedCostsAttributePart(IProjectActivityEntityPart parent, ActivityPlannedCostsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Planned costs divided by the 'fx' exchange rate, which additionalJoins takes at the
      // activity's currency date for the session currency: 1000 at a rate of 1.25 reads 800. The
      // SQL is built by string concatenation, so the result is a bare division without
      // parentheses.
      return getParent().getProjectActivity().plaCosts + " / " + getParent().getCurrency().exchangeRate;
    }

  }

  public static class ProjectActivityHourlyRateAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityHourlyRateAttribute> {

    public ProjectActivityHourlyRateAttributePart(IProjectActivityEntityPart parent, ActivityHourlyRateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Same conversion as the planned costs attribute, applied to the net price rate; the labor and
     * total costs parts multiply hours by this unconverted rate before dividing by their own rate.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().netPriceRate + " / " + getParent().getCurrency().exchangeRate;
    }

  }

  public static class ProjectActivityStartDateAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityStartDateAttribute> {

    public ProjectActivityStartDateAttributePart(IProjectActivityEntityPart parent, ActivityStartDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Raw start date column, also read by the start date From and To field parts.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtStart;
    }

  }

  public static class ProjectActivityEndDateAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityEndDateAttribute> {

    public ProjectActivityEndDateAttributePart(IProjectActivityEntityPart parent, ActivityEndDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Raw end date column; the predicted hours part also reads it to decide between the raw and
     * the capped sum.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtEnd;
    }

  }

  public static class ProjectActivityCashOutAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityCashOutAttribute> {

    public ProjectActivityCashOutAttributePart(IProjectActivityEntityPart parent, ActivityCashOutAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Cash out divided by the same 'fx' exchange rate as the planned costs, for example 500 at
     * rate 2 gives 250.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().cashOut + " / " + getParent().getCurrency().exchangeRate;
    }

  }

  /**
   * Notes are searched as full text, and their values are read in a separate post-fetch step
   * instead of the main select.
   */
  public static class ProjectActivityNotesAttributePart extends AbstractFullTextAttributePart<IProjectActivityEntityPart, ActivityNotesAttribute> {

    public ProjectActivityNotesAttributePart(IProjectActivityEntityPart parent, ActivityNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The text LOB column; createPostFetchColumn wraps it in its own select.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().textLob;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Hands over the key column, this part's alias and a separate statement that reads the LOB
      // by activity key. ':postFetchKey_' is the bind name under which that statement receives
      // each key.
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL.select(QL.col(columnClause()))
              .from(getParent().getProjectActivity().TABLE)
              .where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_"))
              .toString(),
          true);
    }

  }

  /**
   * Worked hours taken from work-type resource rows joined into the main query.
   */
  public static class ProjectActivityWorkedHAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityWorkedHAttribute> {

    /**
     * Resource alias requested from the builder for this part, used both by the join in
     * createColumns and by the EXISTS subquery.
     */
    private final BsiResource_aliased m_resource;

    public ProjectActivityWorkedHAttributePart(IProjectActivityEntityPart parent, ActivityWorkedHAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Aggregation type 2 is set here and by every other part that joins resource rows into the
      // main query; the two subquery-based parts use 0.
      data.setAggregationType(2);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
    }

    @Override
    protected CharSequence columnClause() {
      // Per-row duration; the join in createColumns produces one row per work resource, so one
      // activity can span several rows.
      return m_resource.duration;
    }

    @Override
    public IContribution createColumns() {
      // Adds to the base columns a join on the resource table, restricted to this activity's key
      // and to the work type bound as a uid.
      return super.createColumns().join(m_resource.TABLE,
          QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
          QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID)));
    }

    @Override
    public IContribution createConstraints() {
      // Filters through EXISTS so the activity row itself is kept or dropped without joining
      // resource rows into the main query. With no GROUP BY, HAVING treats all work rows of the
      // activity as a single group, so the constraint is judged over those rows together.
      return QL.contribution()
          .where(QL.exists(
              QL.select(QL.col("1"))
                  .from(m_resource.TABLE)
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
                      QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID)))
                  .having(defaultConstraintClause(columnClause())))
          );

    }

  }

  /**
   * Worked hours as a percentage of planned hours, computed per activity in a scalar subquery.
   */
  public static class ProjectActivityBusinessStatusPercentAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityBusinessStatusPercentAttribute> {

    /**
     * Resource alias used by the implicit join in createConstraints and by the subquery in
     * columnClause.
     */
    private final BsiResource_aliased m_resource;

    public ProjectActivityBusinessStatusPercentAttributePart(IProjectActivityEntityPart parent, ActivityBusinessStatusPercentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Aggregation type 0, as with the predicted hours part, because the value is complete for
      // each activity.
      data.setAggregationType(0);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
    }

    /**
     * Summed resource duration as a percentage of the planned hours, NULL if no hours are planned.
     */
    @Override
    protected CharSequence columnClause() {
      // Sums the durations of all the activity's resources, of any type, multiplies by 100 and
      // divides by the planned hours: 12 hours against 40 planned gives 1200 / 40 = 30. Planned
      // hours of 0 hit the WHEN and return NULL instead of dividing by zero. NULL planned hours
      // match no WHEN, and the division yields NULL. The subquery is wrapped in parentheses by
      // string concatenation so that it can be divided.
      return QL.caseWhen(getParent().getProjectActivity().plaHours)
          .when("0", QL.NULL_DOUBLE)
          .otherwise("("
              + QL.select(QL.multiplyDec("100", QL.sum(m_resource.duration)))
                  .from(m_resource.TABLE)
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()))
              + ") / "
              + getParent().getProjectActivity().plaHours);
    }

    @Override
    public IContribution createColumns() {
      // Selects unaggregated, together with the planned hours and the activity key, the two
      // activity columns the expression reads.
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getProjectActivity().plaHours, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Joins resources implicitly under this part's alias and constrains the same percentage
      // expression that is selected.
      return QL.contribution()
          .joinImplicit(getParent().getProjectActivity().joinResources, m_resource.ALIAS)
          .where(defaultConstraintClause(columnClause()));
    }

  }

  /**
   * Labor costs of the work resources, priced at the activity's hourly rate and converted per
   * resource row.
   */
  public static class ProjectActivityLaborCostsAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityLaborCostsAttribute> {

    private final BsiResource_aliased m_resource;
    /**
     * Currency alias separate from the entity's 'fx' one, because the rate here is taken at each
     * resource row's currency date, not the activity's.
     */
    private final BsiUcCurrency_aliased m_currency;

    public ProjectActivityLaborCostsAttributePart(IProjectActivityEntityPart parent, ActivityLaborCostsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      data.setAggregationType(2);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cu"));
    }

    /**
     * Per work row: duration times the activity's net price rate, divided by that row's exchange
     * rate. For example, 8 hours at 120 with a rate of 1.2 gives 800. The concatenated operators
     * carry no parentheses and evaluate left to right.
     */
    @Override
    protected CharSequence columnClause() {
      return m_resource.duration
          + " * " + getParent().getProjectActivity().netPriceRate + " / " + m_currency.exchangeRate;
    }

    @Override
    public IContribution createColumns() {
      // Joins the activity's work rows, then the currency row that matches each resource's
      // currency date and the session currency; the exchange rate in columnClause comes from that
      // second join.
      return super.createColumns()
          .join(m_resource.TABLE,
              QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
              QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID)))
          .join(m_currency.TABLE,
              QL.eq(m_currency.currencyDate, m_resource.currencyDate),
              QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    @Override
    public IContribution createConstraints() {
      // Repeats both joins inside an EXISTS subquery, so filtering does not join resource rows
      // into the main query. HAVING without GROUP BY judges the constraint over all matching rows
      // of the activity as one group.
      return QL.contribution()
          .where(QL.exists(
              QL.select(QL.col("1"))
                  .from(m_resource.TABLE)
                  .join(m_currency.TABLE,
                      QL.eq(m_currency.currencyDate, m_resource.currencyDate),
                      QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
                      QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID)))
                  .having(defaultConstraintClause(columnClause())))
          );
    }

  }

  /**
   * Expense costs of the activity's expense-type resources, converted per resource row.
   */
  public static class ProjectActivityExpensesAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityExpensesAttribute> {

    private final BsiResource_aliased m_resource;
    private final BsiUcCurrency_aliased m_currency;

    public ProjectActivityExpensesAttributePart(IProjectActivityEntityPart parent, ActivityExpensesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      data.setAggregationType(2);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cu"));
    }

    /**
     * Expense costs divided by the row's exchange rate; unlike labor, duration and the activity
     * rate play no part. For example, 90 at a rate of 0.9 gives 100.
     */
    @Override
    protected CharSequence columnClause() {
      return m_resource.costs + " / " + m_currency.exchangeRate;
    }

    /**
     * Same join layout as the labor part, but the resource join filters on the expense type uid.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .join(m_resource.TABLE,
              QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
              QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.ExpenseCode.UID)))
          .join(m_currency.TABLE,
              QL.eq(m_currency.currencyDate, m_resource.currencyDate),
              QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    /**
     * Mirrors the joins of createColumns inside EXISTS with HAVING, so the filter judges the
     * expense rows of one activity together.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution()
          .where(QL.exists(
              QL.select(QL.col("1"))
                  .from(m_resource.TABLE)
                  .join(m_currency.TABLE,
                      QL.eq(m_currency.currencyDate, m_resource.currencyDate),
                      QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
                      QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.ExpenseCode.UID)))
                  .having(defaultConstraintClause(columnClause())))
          );
    }

  }

  /**
   * Material costs, built like the expenses part but restricted to material-type resources.
   */
  public static class ProjectActivityMaterialAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityMaterialAttribute> {

    private final BsiResource_aliased m_resource;
    private final BsiUcCurrency_aliased m_currency;

    public ProjectActivityMaterialAttributePart(IProjectActivityEntityPart parent, ActivityMaterialAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      data.setAggregationType(2);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cu"));
    }

    /**
     * Stored costs divided by the exchange rate at the resource row's currency date.
     */
    @Override
    protected CharSequence columnClause() {
      return m_resource.costs + " / " + m_currency.exchangeRate;
    }

    /**
     * The resource join filters on the material type uid; the currency join is the same as in the
     * labor and expenses parts.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .join(m_resource.TABLE,
              QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
              QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.MaterialCode.UID)))
          .join(m_currency.TABLE,
              QL.eq(m_currency.currencyDate, m_resource.currencyDate),
              QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    /**
     * Filtering mirrors createColumns in an EXISTS subquery, with the constraint in HAVING over
     * the activity's material rows.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution()
          .where(QL.exists(
              QL.select(QL.col("1"))
                  .from(m_resource.TABLE)
                  .join(m_currency.TABLE,
                      QL.eq(m_currency.currencyDate, m_resource.currencyDate),
                      QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()),
                      QL.eq(m_resource.typeUid, getBuilder().getBinds().setUid(ResourceTypeCodeType.MaterialCode.UID)))
                  .having(defaultConstraintClause(columnClause())))
          );
    }

  }

  /**
   * Total costs over every resource of the activity, with a formula that depends on each row's
   * type.
   */
  public static class ProjectActivityTotalCostsAttributePart extends AbstractColumnPartByAttribute<IProjectActivityEntityPart, ActivityTotalCostsAttribute> {

    private final BsiResource_aliased m_resource;
    private final BsiUcCurrency_aliased m_currency;

    public ProjectActivityTotalCostsAttributePart(IProjectActivityEntityPart parent, ActivityTotalCostsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      data.setAggregationType(2);
      m_resource = new BsiResource_aliased(getBuilder().newAlias("r"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cu"));
    }

    /**
     * Work is priced at the hourly rate, all other resources by their costs.
     */
    @Override
    protected CharSequence columnClause() {
      return QL.caseWhen(m_resource.typeUid)
          .when(getBuilder().getBinds().setUid(ResourceTypeCodeType.WorkCode.UID),
              QL.coalesce(m_resource.duration, "0") + " * " + getParent().getProjectActivity().netPriceRate)
          .otherwise(QL.coalesce(m_resource.costs, "0")) + " / " + m_currency.exchangeRate;
    }

    @Override
    public IContribution createColumns() {
      // No type filter on this join: every resource row of the activity is joined, each with the
      // currency row for its own date and the session currency.
      return super.createColumns()
          .join(m_resource.TABLE,
              QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()))
          .join(m_currency.TABLE,
              QL.eq(m_currency.currencyDate, m_resource.currencyDate),
              QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
    }

    @Override
    public IContribution createConstraints() {
      // Same all-types join inside EXISTS, with the constraint applied in HAVING over all resource
      // rows of the activity.
      return QL.contribution()
          .where(QL.exists(
              QL.select(QL.col("1"))
                  .from(m_resource.TABLE)
                  .join(m_currency.TABLE,
                      QL.eq(m_currency.currencyDate, m_resource.currencyDate),
                      QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                  .where(
                      QL.eq(m_resource.activityKey, getParent().getPrimaryAttribute()))
                  .having(defaultConstraintClause(columnClause())))
          );
    }

  }

  /**
   * Count attribute with no overrides; its behaviour comes from AbstractCountAttributePart with
   * this entity as parent.
   */
  public static class BusinessProjectActivityCountAttributePart extends AbstractCountAttributePart<IProjectActivityEntityPart, BusinessProjectActivityCountAttribute> {

    public BusinessProjectActivityCountAttributePart(IProjectActivityEntityPart parent, BusinessProjectActivityCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

  }

  /**
   * Count attribute with no overrides, declared for the ticket-related count type.
   */
  public static class TicketProjectActivityCountAttributePart extends AbstractCountAttributePart<IProjectActivityEntityPart, TicketProjectActivityCountAttribute> {

    public TicketProjectActivityCountAttributePart(IProjectActivityEntityPart parent, TicketProjectActivityCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

  }

  /**
   * Count attribute with no overrides, declared for the resource-related count type.
   */
  public static class ResourceProjectActivityCountAttributePart extends AbstractCountAttributePart<IProjectActivityEntityPart, ResourceProjectActivityCountAttribute> {

    public ResourceProjectActivityCountAttributePart(IProjectActivityEntityPart parent, ResourceProjectActivityCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

  }

  /**
   * Search form field matched against the activity's display name.
   */
  public static class ProjectActivityActivityFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, ProjectActivitySearchFormData.Activity> {

    public ProjectActivityActivityFieldPart(IProjectActivityEntityPart parent, Activity data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().displayName;
    }

  }

  /**
   * Search form field matched against the raw billable column.
   */
  public static class ProjectActivityBillableBoxFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, ProjectActivitySearchFormData.BillableBox> {

    public ProjectActivityBillableBoxFieldPart(IProjectActivityEntityPart parent, BillableBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().billable;
    }

  }

  /**
   * Search form field matched against the activity's business key.
   */
  public static class ProjectActivityBusinessFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, ProjectActivitySearchFormData.Business> {

    public ProjectActivityBusinessFieldPart(IProjectActivityEntityPart parent, Business data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().businessKey;
    }

  }

  /**
   * Search form field for a company, resolved through the business that the activity points to.
   */
  public static class ProjectActivityCompanyFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, ProjectActivitySearchFormData.Company> {

    /**
     * Business alias used both in the selected scalar subquery and in the IN filter.
     */
    private BsiBusiness_aliased m_business;

    public ProjectActivityCompanyFieldPart(IProjectActivityEntityPart parent, Company data) {
      super(parent, data, 20);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    @Override
    protected CharSequence columnClause() {
      // Casts the customer key column to the type named by CompanyKey's simple class name, that is
      // "CompanyKey".
      return QL.cast(m_business.customerKey_key0, CompanyKey.class.getSimpleName());
    }

    @Override
    public IContribution createColumns() {
      // Looks up the activity's business and selects its cast customer key. MAX turns the
      // correlated subquery into one value even if several rows match, and it gives NULL when none
      // does.
      return QL.contribution().select(
          QL.select(QL.max(columnClause()))
              .from(m_business.TABLE)
              .where(QL.eq(m_business.key, getParent().getProjectActivity().businessKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getProjectActivity().businessKey);
    }

    @Override
    public IContribution createConstraints() {
      // Businesses whose customer key equals the company key bound from the form value and that
      // also pass the default constraint on the cast key.
      ISelectStatement innerSelect = QL.select(m_business.key)
          .from(m_business.TABLE)
          .where(
              QL.eq(m_business.customerKey, getBuilder().getBinds().setCompanyKey(getData().getValue())),
              defaultConstraintClause(columnClause()));

      // An activity is kept only when its business key is among those businesses, so activities
      // without a matching business drop out.
      return QL.contribution().where(QL.in(getParent().getProjectActivity().businessKey, innerSelect));
    }

  }

  /**
   * Lower end date filter; the To part reads the same column and differs only in the number passed
   * to the base constructor.
   */
  public static class ProjectActivityEndDateFromFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, EndDateFrom> {

    public ProjectActivityEndDateFromFieldPart(IProjectActivityEntityPart parent, EndDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtEnd;
    }

  }

  /**
   * Upper end date filter on the same column as the From part.
   */
  public static class ProjectActivityEndDateToFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, EndDateTo> {

    public ProjectActivityEndDateToFieldPart(IProjectActivityEntityPart parent, EndDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtEnd;
    }

  }

  /**
   * Filters on the stored planned costs, without the exchange-rate division that
   * ProjectActivityPlannedCostsAttributePart applies.
   */
  public static class ProjectActivityPlannedCostsFromFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, PlannedCostsFrom> {

    public ProjectActivityPlannedCostsFromFieldPart(IProjectActivityEntityPart parent, PlannedCostsFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaCosts;
    }

  }

  /**
   * Upper planned costs filter, also on the stored, unconverted value.
   */
  public static class ProjectActivityPlannedCostsToFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, PlannedCostsTo> {

    public ProjectActivityPlannedCostsToFieldPart(IProjectActivityEntityPart parent, PlannedCostsTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaCosts;
    }

  }

  /**
   * Lower planned hours filter on the raw planned hours column.
   */
  public static class ProjectActivityPlannedHFromFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, PlannedHFrom> {

    public ProjectActivityPlannedHFromFieldPart(IProjectActivityEntityPart parent, PlannedHFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaHours;
    }

  }

  /**
   * Upper planned hours filter on the same column as the From part.
   */
  public static class ProjectActivityPlannedHToFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, PlannedHTo> {

    public ProjectActivityPlannedHToFieldPart(IProjectActivityEntityPart parent, PlannedHTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().plaHours;
    }

  }

  /**
   * Lower start date filter; paired with the To part below, which reads the same column.
   */
  public static class ProjectActivityStartDateFromFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, StartDateFrom> {

    public ProjectActivityStartDateFromFieldPart(IProjectActivityEntityPart parent, StartDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtStart;
    }

  }

  /**
   * Upper start date filter on the activity's start date.
   */
  public static class ProjectActivityStartDateToFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, StartDateTo> {

    public ProjectActivityStartDateToFieldPart(IProjectActivityEntityPart parent, StartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().evtStart;
    }

  }

  /**
   * Filters on the activity's type uid column.
   */
  public static class ProjectActivityTypeFieldPart extends AbstractColumnPartByField<IProjectActivityEntityPart, ProjectActivitySearchFormData.Type> {

    public ProjectActivityTypeFieldPart(IProjectActivityEntityPart parent, Type data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getProjectActivity().typeUid;
    }

  }

  /**
   * Gives every attribute and field part here the aliased activity table and the aliased currency
   * table it needs.
   */
  public interface IProjectActivityEntityPart extends IEntityPart {

    BsiProjectActivity_aliased getProjectActivity();

    BsiUcCurrency_aliased getCurrency();

  }

  /**
   * Shared base of the root entity and the three joined activity entities.
   */
  public abstract static class AbstractProjectActivityEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IProjectActivityEntityPart {

    private final BsiProjectActivity_aliased m_projectActivity;
    private final BsiUcCurrency_aliased m_currency;

    /**
     * Each instance asks the builder for its own aliases with the prefixes 'pa' and 'fx';
     * subclasses reach them only through the getters.
     */
    protected AbstractProjectActivityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("pa"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("fx"));
    }

    /**
     * Adds the currency join with the join type chosen by the caller, then the base class's joins.
     */
    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      CoreBinds binds = getBuilder().getBinds();
      // Matches the activity's currency date and the session's currency uid, read from
      // AbstractCoreServerSession when the join is built; this gives the rate used by the planned
      // costs, hourly rate and cash out attributes.
      contrib.join(joinType, m_currency.TABLE,
          QL.eq(m_currency.currencyDate, m_projectActivity.currencyDate),
          QL.eq(m_currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())));

      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    @Override
    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    /**
     * The activity key column serves as primary attribute; the key attribute, the subqueries and
     * the post-fetch statement correlate on it.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_projectActivity.key;
    }
  }

  /**
   * Activity entity reached from a business, where one business can have many activities.
   */
  public static class BusinessToProjectActivityEntityPart extends AbstractProjectActivityEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToProjectActivityEntityPart {

    public BusinessToProjectActivityEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessProjectActivityEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * Returns true, paired with a null manyToOneJoinAttribute; the ticket and resource joins
     * return false and name the parent's activity key column instead.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getProjectActivity().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the business key with the activity's business key and leaves out activities whose
     * key equals QL.NULL_KEY.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getBusiness().key, getProjectActivity().businessKey),
          QL.ne(getProjectActivity().key, QL.NULL_KEY));
    }

  }

  /**
   * Combines the joined-entity contract for a business parent with the activity accessors; it adds
   * no members.
   */
  public interface IBusinessToProjectActivityEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IProjectActivityEntityPart {

  }

  /**
   * Activity entity reached from a ticket, which points to at most one activity through its
   * activity key column.
   */
  public static class TicketToProjectActivityEntityPart extends AbstractProjectActivityEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToProjectActivityEntityPart {

    public TicketToProjectActivityEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketProjectActivityEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getProjectActivity().TABLE;
    }

    /**
     * The ticket's activity key column serves as the many-to-one join attribute.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicket().activityKey;
    }

    /**
     * Besides matching keys, this also leaves out tickets whose activity key is 0, a check the
     * resource join does not make, and activity keys equal to QL.NULL_KEY.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTicket().activityKey, getProjectActivity().key),
          QL.ne(getParent().getTicket().activityKey, 0L),
          QL.ne(getProjectActivity().key, QL.NULL_KEY));
    }

  }

  /**
   * Combines the joined-entity contract for a ticket parent with the activity accessors; it adds
   * no members.
   */
  public interface ITicketToProjectActivityEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, IProjectActivityEntityPart {

  }

  /**
   * Activity entity reached from a resource, joined through the resource's activity key.
   */
  public static class ResourceToProjectActivityEntityPart extends AbstractProjectActivityEntityPart<ResourceBuilderParts.IResourceEntityPart> implements IResourceToProjectActivityEntityPart {

    public ResourceToProjectActivityEntityPart(IResourceEntityPart parent, ResourceProjectActivityEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getProjectActivity().TABLE;
    }

    /**
     * The resource's activity key column serves as the many-to-one join attribute.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getResource().activityKey;
    }

    /**
     * Requires the resource's activity key to equal the activity key and the activity key to
     * differ from QL.NULL_KEY.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getResource().activityKey, getProjectActivity().key),
          QL.ne(getProjectActivity().key, QL.NULL_KEY));
    }

  }

  /**
   * Combines the joined-entity contract for a resource parent with the activity accessors; it adds
   * no members.
   */
  public interface IResourceToProjectActivityEntityPart extends IJoinedEntityPart<ResourceBuilderParts.IResourceEntityPart>, IProjectActivityEntityPart {

  }

}
