/*
 * Keeps the state that query builder parts share: the owning builder, ordered lists of child
 * column and constraint parts, and two flags. Every add method ends in
 * addColumnContribution(IBuilderPart) or addConstraintContribution(IBuilderPart). A subclass that
 * overrides those two therefore controls every addition, whichever overload the caller uses.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

/**
 * Base of all query builder parts: holds the builder, the child column and constraint parts and the
 * optional/negative flags. Prebuilt select elements, conditions and contributions are wrapped into
 * {@link SimpleColumnPart}s and {@link SimpleConstraintPart}s.
 */
public abstract class AbstractBuilderPart implements IBuilderPart {

  private final IQueryBuilder m_builder;
  /**
   * Children stay in insertion order. getColumns and getConstraints return these lists themselves,
   * not copies, so a caller that changes the returned list changes the part.
   */
  private final List<IBuilderPart> m_columns = new ArrayList<IBuilderPart>();
  private final List<IBuilderPart> m_constraints = new ArrayList<IBuilderPart>();
  private boolean m_optionalColumn;
  private boolean m_negative;

  protected AbstractBuilderPart(IQueryBuilder builder) {
    m_builder = builder;
  }

  @Override
  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  @Override
  public void addColumnContribution(IBuilderPart column) {
    m_columns.add(column);
  }

  @Override
  public void addColumnContribution(IContribution contribution) {
    // The wrapped part is passed to the overridable IBuilderPart overload. AbstractColumnPart
    // overrides it to throw, so a column part rejects child columns added by any route.
    addColumnContribution(new SimpleColumnPart(getBuilder(), contribution));
  }

  @Override
  public void addColumn(QL.ISelectElement element) {
    addColumnContribution(QL.contribution().select(element));
  }

  @Override
  public List<IBuilderPart> getColumns() {
    return m_columns;
  }

  @Override
  public void removeAllColumns() {
    m_columns.clear();
  }

  @Override
  public void addConstraintContribution(IBuilderPart constraint) {
    m_constraints.add(constraint);
  }

  @Override
  public void addConstraint(QL.ICondition constraint) {
    // The condition becomes a WHERE contribution and, like addColumn, ends in the overridable
    // addConstraintContribution(IBuilderPart).
    addConstraintContribution(new SimpleConstraintPart(getBuilder(), QL.contribution().where(constraint)));
  }

  @Override
  public List<IBuilderPart> getConstraints() {
    return m_constraints;
  }

  @Override
  public void removeAllConstraints() {
    m_constraints.clear();
  }

  @Override
  public boolean isOptionalColumn() {
    return m_optionalColumn;
  }

  @Override
  public void setOptionalColumn(boolean optionalColumn) {
    m_optionalColumn = optionalColumn;
  }

  @Override
  public boolean isNegative() {
    return m_negative;
  }

  @Override
  public void setNegative(boolean negative) {
    m_negative = negative;
  }
}
