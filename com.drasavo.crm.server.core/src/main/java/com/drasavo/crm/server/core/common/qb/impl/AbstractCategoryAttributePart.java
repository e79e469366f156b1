/*
 * Builds columns and constraints for an attribute whose values are category keys, held in a
 * category item table linked to the parent by its primary key. The column is a correlated
 * subselect of category keys, limited to keys listed by a category entity query, so the part
 * reports itself as one-to-many. Constraints become EXISTS or NOT EXISTS subqueries on the same
 * table. Operators 34 and 35 only test whether any listed category row exists, while every other
 * operator matches the category key through the default constraint clause.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.notExists;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.category.BsiCategoryItem_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public abstract class AbstractCategoryAttributePart<PARENT extends IEntityPart, A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  /**
   * Category item table under a fresh builder alias with prefix ce, so several such parts in one
   * query use distinct table aliases.
   */
  private final BsiCategoryItem_aliased m_categoryItem;

  protected AbstractCategoryAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
    m_categoryItem = new BsiCategoryItem_aliased(getBuilder().newAlias("ce"));
  }

  @Override
  protected CharSequence columnClause() {
    return m_categoryItem.categoryKey;
  }

  @Override
  public boolean isOneToMany() {
    return true;
  }

  protected ICondition onlyVisibleCategoriesCondition() {
    // Creates a new category entity part on each call, selecting only its primary attribute, and
    // renders it to SQL text for use as the IN list.
    CategoryEntityPart categoryPart = new CategoryEntityPart(getBuilder());
    categoryPart.addColumn(col(categoryPart.getPrimaryAttribute()));
    return in(m_categoryItem.categoryKey, categoryPart.createRoot().toString());
  }

  @Override
  public IContribution createColumns() {
    return contribution().select(
        select(columnClause()).from(m_categoryItem.TABLE).where(eq(m_categoryItem.itemKey, getParent().getPrimaryAttribute()), onlyVisibleCategoriesCondition()),
        getAlias(),
        AggregationType.NOT_AGGREGATED,
        getParent().getPrimaryAttribute());
  }

  @Override
  public IContribution createConstraints() {
    ComposerAttributeNodeData data = getData();
    // Operator 35: no category row for the item passes the listed-category filter; the node's
    // values are not used.
    if (data.getOperator() == 35) {
      return contribution().where(
          notExists(select("1").from(m_categoryItem.TABLE).where(eq(m_categoryItem.itemKey, getParent().getPrimaryAttribute()), onlyVisibleCategoriesCondition())));

    }
    else if (data.getOperator() == 34) {
      // Operator 34: at least one category row for the item passes the listed-category filter.
      return contribution().where(
          exists(select("1").from(m_categoryItem.TABLE).where(eq(m_categoryItem.itemKey, getParent().getPrimaryAttribute()), onlyVisibleCategoriesCondition())));

    }
    else if (data.getOperator() == 30) {
      // Operator 30 sets the shared node data to 24 while the clause is built and restores it
      // afterwards, so repeated calls produce the same NOT EXISTS clause.
      data.setOperator(24);
      try {
        // Matches the category key through defaultConstraintClause, built while the operator reads
        // 24, then wraps the whole subquery in NOT EXISTS.
        return contribution().where(
            notExists(select("1").from(m_categoryItem.TABLE).where(eq(m_categoryItem.itemKey, getParent().getPrimaryAttribute()), defaultConstraintClause(columnClause()))));
      }
      finally {
        // Runs in finally, so the node is put back to 30 even when building the clause throws.
        data.setOperator(30);
      }

    }
    else {
      // Every other operator: at least one category row whose key satisfies the default clause for
      // the node's operator and values.
      return contribution().where(
          exists(select("1").from(m_categoryItem.TABLE).where(eq(m_categoryItem.itemKey, getParent().getPrimaryAttribute()), defaultConstraintClause(columnClause()))));

    }
  }
}
