package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Column part for a whole search form, for constraints that combine several of its fields;
 * subclasses build columns and constraints from {@link #getData()}.
 */
public abstract class AbstractColumnPartByForm<PARENT extends IEntityPart, F extends AbstractFormData> extends AbstractColumnPart<PARENT> {

  private final F m_data;

  protected AbstractColumnPartByForm(PARENT parent, F data) {
    // The parent must not be null, since its builder is read from it.
    super(parent.getBuilder(), parent);
    m_data = data;
  }

  public F getData() {
    return m_data;
  }

  /**
   * No single column by default.
   */
  @Override
  protected CharSequence columnClause() {
    // The inherited createColumns and createConstraints pass this null clause on unchanged.
    return null;
  }
}
