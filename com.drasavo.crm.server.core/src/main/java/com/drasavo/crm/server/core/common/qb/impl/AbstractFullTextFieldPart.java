/*
 * Form-field counterpart of the full-text attribute part. The operator comes from the constructor
 * instead of composer node data, the part is flagged as LOB, and subclasses must supply a
 * post-fetch column.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractFullTextFieldPart<PARENT extends IEntityPart, D extends AbstractFormFieldData> extends AbstractColumnPartByField<PARENT, D> {

  protected AbstractFullTextFieldPart(PARENT parent, D data, int operator) {
    super(parent, data, operator);
  }

  @Override
  public boolean isLob() {
    return true;
  }

  @Override
  public abstract PostFetchColumn createPostFetchColumn();

  @Override
  protected ICondition defaultConstraintClause(CharSequence columnClause, Object[] overrideValues) {
    // Unlike the attribute variant there is no XOR here: only the part's own isNegative() decides
    // negation, combined with the operator fixed at construction.
    return QueryBuilderUtility.createFullTextConstraintClause(getBuilder().getBinds(), operator(), isNegative(), overrideValues, columnClause);
  }
}
