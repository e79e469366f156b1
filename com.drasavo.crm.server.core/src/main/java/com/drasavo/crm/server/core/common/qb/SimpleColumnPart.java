/*
 * Column part that emits a prebuilt contribution as its select columns and contributes no
 * constraints. Adding child columns or constraints is rejected, and aggregation is read from the
 * contribution's own select elements.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ISelectElement;

public class SimpleColumnPart extends AbstractColumnPart<IEntityPart> implements IColumnPart<IEntityPart> {

  /**
   * Contribution returned unchanged by createColumns and scanned by isAggregation, which
   * dereferences it, so it must be non-null.
   */
  private final IContribution m_contrib;

  public SimpleColumnPart(IQueryBuilder builder, IContribution contrib) {
    super(builder);
    m_contrib = contrib;
  }

  @Override
  public void addColumnContribution(IBuilderPart columnBuilderPart) {
    // Throws IllegalArgumentException because the fixed contribution has no way to absorb further
    // child parts.
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child columns");
  }

  @Override
  public void addConstraintContribution(IBuilderPart constraint) {
    throw new IllegalArgumentException(getClass().getSimpleName() + " cannot handle child constraints");
  }

  @Override
  protected final CharSequence columnClause() {
    return null;
  }

  @Override
  public IContribution createColumns() {
    return m_contrib;
  }

  @Override
  public IContribution createConstraints() {
    return null;
  }

  @Override
  public boolean isAggregation() {
    // Returns true at the first AGGREGATED select element. For example, elements [NOT_AGGREGATED,
    // AGGREGATED] give true, while an empty select list gives false.
    for (ISelectElement e : m_contrib.getSelectParts()) {
      if (e.getAggregationType() == AggregationType.AGGREGATED) {
        return true;
      }
    }
    return false;
  }
}
