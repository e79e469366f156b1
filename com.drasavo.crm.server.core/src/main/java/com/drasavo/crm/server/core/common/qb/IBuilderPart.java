package com.drasavo.crm.server.core.common.qb;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

/**
 * A node in the query tree. Columns and constraints are child parts that each produce their own
 * contribution.
 */
public interface IBuilderPart {

  IQueryBuilder getBuilder();

  void addColumnContribution(IBuilderPart column);

  void addColumnContribution(IContribution contribution);

  void addColumn(QL.ISelectElement element);

  List<IBuilderPart> getColumns();

  /**
   * Removes all columns added to this builder part, the list of columns returned by {@link #getColumns()} will be empty.
   */
  void removeAllColumns();

  void addConstraintContribution(IBuilderPart constraint);

  void addConstraint(QL.ICondition constraint);

  List<IBuilderPart> getConstraints();

  /**
   * Removes all constraints added to this builder part, the list of constraints returned by {@link #getConstraints()} will be empty.
   */
  void removeAllConstraints();

  /**
   * Accessor for the <code>optionalColumn</code> property.
   * <p>
   * Optional columns are built into the query but if not part of the required/negotiated output-columns they are not fetched by the DB driver.
   */
  boolean isOptionalColumn();

  /**
   * @see #isOptionalColumn()
   */
  void setOptionalColumn(boolean optionalColumn);

  /**
   * @return <code>true</code> indicates that any constraint built by this part is negated. <code>false</code> indicates that the constraint is not
   *         negated.
   */
  boolean isNegative();

  /**
   * @see #isNegative()
   */
  void setNegative(boolean negative);

  /**
   * @return always a new IContribution instance that is not wrapped into a sub-select or zero-traversal
   */
  IContribution createColumns();

  /**
   * @return always a new IContribution instance that is not wrapped into a sub-select or zero-traversal
   */
  IContribution createConstraints();

}
