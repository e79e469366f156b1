package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

/**
 * Base of the column parts: a part that selects one value (its {@link #columnClause()}) of its
 * parent entity part and that can constrain the parent by it. Column parts have no children.
 */
public abstract class AbstractColumnPart<PARENT extends IEntityPart> extends AbstractBuilderPart implements IColumnPart<PARENT> {

  private final PARENT m_parent;
  private String m_alias;

  /**
   * A column part without parent entity part.
   */
  protected AbstractColumnPart(IQueryBuilder builder) {
    this(builder, null);
  }

  protected AbstractColumnPart(IQueryBuilder builder, PARENT parent) {
    // A null builder falls back to the parent's builder, so builder and parent must not both be
    // null; then parent.getBuilder() throws a NullPointerException.
    super(builder != null ? builder : parent.getBuilder());
    m_parent = parent;
  }

  /**
   * @return the SQL expression of the column, in terms of the parent's aliases
   */
  protected abstract CharSequence columnClause();

  @Override
  public PARENT getParent() {
    return m_parent;
  }

  @Override
  public boolean isOneToMany() {
    return false;
  }

  @Override
  public boolean isAggregation() {
    return false;
  }

  @Override
  public boolean isLob() {
    return false;
  }

  @Override
  public PostFetchColumn createPostFetchColumn() {
    return ServerDomainRegistry.getPostFetchServerFactory().createPostFetchColumn(this);
  }

  @Override
  public String getAlias() {
    return m_alias;
  }

  @Override
  public void setAlias(String alias) {
    m_alias = alias;
  }

  @Override
  public void addColumnContribution(IBuilderPart columnBuilderPart) {
    // addColumn and addColumnContribution(IContribution) end up here as well, so they throw for
    // every column part.
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child columns");
  }

  @Override
  public void addConstraintContribution(IBuilderPart constraint) {
    // addConstraint ends up here as well, so it throws for every column part.
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child constraints");
  }

  /**
   * The aggregation type of the column, null if it is not aggregated.
   */
  protected Integer aggregationType() {
    return null;
  }

  /**
   * Selects the (possibly aggregated) column clause under the part's alias, grouped by the parent's
   * primary attribute.
   */
  @Override
  public IContribution createColumns() {
    Integer agg = aggregationType();
    // Without a parent the select has no GROUP BY attribute and gets an empty array instead.
    CharSequence groupBy = getParent() != null ? getParent().getPrimaryAttribute() : null;
    // Only an aggregation type accepted by QueryBuilderUtility.isAggregation marks the select
    // element as aggregated.
    return QL.contribution().select(
        QueryBuilderUtility.createAggregatedAttribute(agg, columnClause()),
        getAlias(),
        QueryBuilderUtility.isAggregation(agg) ? AggregationType.AGGREGATED : AggregationType.NOT_AGGREGATED,
        groupBy != null ? new CharSequence[]{groupBy} : new CharSequence[0]);
  }

  /**
   * A column of SQL NULL under the part's alias, for parts that only constrain.
   */
  protected IContribution defaultNullColumn() {
    // The alias is kept so the select list keeps its column positions.
    return QL.contribution().select("NULL", getAlias(), AggregationType.NOT_AGGREGATED);
  }

  @Override
  public IContribution createConstraints() {
    return defaultConstraintContribution(defaultConstraintClause(columnClause()));
  }

  /**
   * Puts the clause into the HAVING part for aggregated columns, into the WHERE part otherwise; no
   * clause gives no contribution.
   */
  protected IContribution defaultConstraintContribution(QL.ICondition constraintClause) {
    // Callers must accept a null contribution.
    if (constraintClause == null) {
      return null;
    }
    if (QueryBuilderUtility.isAggregation(aggregationType())) {
      return QL.contribution().having(constraintClause);
    }
    return QL.contribution().where(constraintClause);
  }

  /**
   * The operator of the constraint (see the data model operators); 0 (none) here.
   */
  protected int operator() {
    return 0;
  }

  /**
   * The values the constraint compares with; none here.
   */
  protected Object[] values() {
    return null;
  }

  /**
   * Whether the constraint is negated.
   */
  protected boolean isConstraintNegative() {
    return isNegative();
  }

  protected QL.ICondition defaultConstraintClause(CharSequence columnClause) {
    // The cast passes a null array, not an array holding one null element, so the part's own
    // values() are used.
    return defaultConstraintClause(columnClause, (Object[]) null);
  }

  /**
   * @param overrideValues
   *          the values to compare with instead of the part's own values, null to use those
   */
  protected QL.ICondition defaultConstraintClause(CharSequence columnClause, Object... overrideValues) {
    Object[] values = (overrideValues != null ? overrideValues : values());
    return QueryBuilderUtility.createAndClause(getBuilder().getBinds(), aggregationType(), operator(), isConstraintNegative(), values, columnClause);
  }

  /**
   * The clause comparing with the given value by the given operator, not aggregated and not
   * negated.
   */
  protected QL.ICondition defaultConstraintClause(CharSequence columnClause, int operator, Object value) {
    // The part's aggregation type and negation are ignored here, so the clause always compares the
    // plain column.
    return QueryBuilderUtility.createAndClause(getBuilder().getBinds(), null, operator, false, new Object[]{value}, columnClause);
  }

  /**
   * The clause with the positive form of the part's operator, never negated; callers apply the
   * negation around a surrounding EXISTS themselves.
   */
  protected QL.ICondition defaultPositiveConstraintClause(CharSequence columnClause) {
    // The part's own values are always used; this method has no override for them.
    return QueryBuilderUtility.createAndClause(getBuilder().getBinds(), aggregationType(), QueryBuilderUtility.toPositiveOperator(operator()), false, values(), columnClause);
  }
}
