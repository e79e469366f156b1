/*
 * Field-based counterpart of the attribute full-text part: the operator comes from the constructor
 * rather than from composer node data. The column is flagged as a LOB, subclasses supply the
 * post-fetch column, and the constraint goes through the same full-text helper.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractSingleTokenFullTextFieldPart<PARENT extends IEntityPart, D extends AbstractFormFieldData> extends AbstractColumnPartByField<PARENT, D> {

  protected AbstractSingleTokenFullTextFieldPart(PARENT parent, D data, int operator) {
    super(parent, data, operator);
  }

  @Override
  public boolean isLob() {
    return true;
  }

  @Override
  public abstract PostFetchColumn createPostFetchColumn();

  @Override
  protected QL.ICondition defaultConstraintClause(CharSequence columnClause, Object[] overrideValues) {
    // Only the part's own negation flag is passed, because a field part has no node data carrying
    // a second flag.
    return QueryBuilderUtility.createFullTextConstraintClause(getBuilder().getBinds(), operator(), isNegative(), overrideValues, columnClause, true);
  }

}
