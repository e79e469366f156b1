package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * Column part for a data model attribute of a composer (advanced search / custom column) node: the
 * node gives operator, values, aggregation and negation.
 */
public abstract class AbstractColumnPartByAttribute<PARENT extends IEntityPart, A extends IDataModelAttribute> extends AbstractColumnPart<PARENT> {

  private final A m_attribute;
  private final ComposerAttributeNodeData m_data;

  protected AbstractColumnPartByAttribute(PARENT parent, A attribute, ComposerAttributeNodeData data) {
    // The parent must not be null, since its builder is read from it.
    super(parent.getBuilder(), parent);
    m_attribute = attribute;
    m_data = data;
  }

  public A getAttribute() {
    return m_attribute;
  }

  public ComposerAttributeNodeData getData() {
    return m_data;
  }

  @Override
  protected Integer aggregationType() {
    // Without node data the part has no aggregation, operator 0 and no values, and so behaves like
    // the base column part.
    return m_data != null ? m_data.getAggregationType() : null;
  }

  @Override
  public boolean isAggregation() {
    return QueryBuilderUtility.isAggregation(aggregationType());
  }

  @Override
  protected int operator() {
    return m_data != null ? m_data.getOperator() : 0;
  }

  @Override
  protected Object[] values() {
    return m_data != null ? m_data.getValues() : null;
  }

  /**
   * The part's negation and the node's negation cancel each other out.
   */
  @Override
  protected boolean isConstraintNegative() {
    // Example: a negated part with a negated node gives true ^ true, which is false. Missing node
    // data counts as not negated.
    return isNegative() ^ (m_data != null && m_data.isNegative());
  }
}
