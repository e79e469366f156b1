/*
 * Constraint-side counterpart of the simple column part: it wraps a ready contribution, returns it
 * from createConstraints and null from createColumns, and throws on any attempt to add child
 * columns or constraints.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.IContribution;

public class SimpleConstraintPart extends AbstractBuilderPart {

  /**
   * Contribution handed back unchanged on every createConstraints call.
   */
  private final IContribution m_contrib;

  public SimpleConstraintPart(IQueryBuilder builder, IContribution contrib) {
    super(builder);
    m_contrib = contrib;
  }

  @Override
  public void addColumnContribution(IBuilderPart columnBuilderPart) {
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child columns");
  }

  @Override
  public void addConstraintContribution(IBuilderPart constraint) {
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child constraints");
  }

  @Override
  public IContribution createColumns() {
    // Null means this part adds no select columns.
    return null;
  }

  @Override
  public IContribution createConstraints() {
    return m_contrib;
  }
}
