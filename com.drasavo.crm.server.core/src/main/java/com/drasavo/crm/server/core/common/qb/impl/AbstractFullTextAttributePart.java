/*
 * Base for data-model attributes stored as large objects. Parts report themselves as LOB and must
 * supply a post-fetch column. Constraints are built by the full-text helper instead of the default
 * comparison.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public abstract class AbstractFullTextAttributePart<PARENT extends IEntityPart, A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  protected AbstractFullTextAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  public boolean isLob() {
    return true;
  }

  @Override
  public abstract PostFetchColumn createPostFetchColumn();

  @Override
  protected ICondition defaultConstraintClause(CharSequence columnClause, Object[] overrideValues) {
    ComposerAttributeNodeData data = getData();
    // XOR merges the part's and the node's negation flags: exactly one true negates the condition,
    // and both true cancel out (true ^ true gives false); values are registered in the builder's
    // shared binds.
    return QueryBuilderUtility.createFullTextConstraintClause(getBuilder().getBinds(), data.getOperator(), (isNegative() ^ data.isNegative()), overrideValues, columnClause);
  }
}
