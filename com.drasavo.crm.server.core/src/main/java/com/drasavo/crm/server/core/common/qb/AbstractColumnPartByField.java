package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Column part for one field of a search form: the field's value is compared with the column clause
 * using the operator given by the subclass.
 */
public abstract class AbstractColumnPartByField<PARENT extends IEntityPart, D extends AbstractFormFieldData> extends AbstractColumnPart<PARENT> {

  private final D m_data;
  /**
   * The operator is fixed at construction and does not depend on the field data.
   */
  private final int m_operator;

  protected AbstractColumnPartByField(PARENT parent, D data, int operator) {
    // The parent must not be null, since its builder is read from it.
    super(parent.getBuilder(), parent);
    m_data = data;
    m_operator = operator;
  }

  public D getData() {
    return m_data;
  }

  @Override
  protected int operator() {
    return m_operator;
  }

  /**
   * The field's value, for value fields; none otherwise.
   */
  @Override
  protected Object[] values() {
    if (m_data instanceof AbstractValueFieldData) {
      // A null field value still gives a one-element array holding null, not an absent value.
      return new Object[]{((AbstractValueFieldData<?>) m_data).getValue()};
    }
    return null;
  }
}
