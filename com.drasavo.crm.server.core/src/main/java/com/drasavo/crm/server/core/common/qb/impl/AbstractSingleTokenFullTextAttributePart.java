/*
 * Base for composer-attribute columns whose values are large text matched by full-text search. The
 * column is flagged as a LOB, subclasses must supply the post-fetch column, and the constraint is
 * built by the shared full-text helper, which gets the builder's binds, the operator, the values
 * and the column text.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public abstract class AbstractSingleTokenFullTextAttributePart<PARENT extends IEntityPart, A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  protected AbstractSingleTokenFullTextAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  public boolean isLob() {
    return true;
  }

  @Override
  public abstract PostFetchColumn createPostFetchColumn();

  @Override
  protected QL.ICondition defaultConstraintClause(CharSequence columnClause, Object[] overrideValues) {
    ComposerAttributeNodeData data = getData();
    // Negation is combined with XOR: when both the part and the node data are negative the two
    // cancel and the condition is positive, while either flag alone negates it.
    return QueryBuilderUtility.createFullTextConstraintClause(getBuilder().getBinds(), data.getOperator(), isNegative() ^ data.isNegative(), overrideValues, columnClause, true);
  }
}
