/*
 * Query-builder parts for item summaries, which ItemSummaryServerDomain registers by passing all
 * nested classes. Each part owns an aliased view of the BsiItemSummary table, with an alias taken
 * from the query builder using the prefix "is". The key column of that view is the part's primary
 * attribute.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class ItemSummaryBuilderParts implements DataModelConstants {

  /**
   * A holder for nested types only; it is never instantiated.
   */
  private ItemSummaryBuilderParts() {
  }

  public static interface IItemSummaryEntityPart extends IEntityPart {
    BsiItemSummary_aliased getItemSummary();
  }

  public abstract static class AbstractItemSummaryEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IItemSummaryEntityPart {

    private final BsiItemSummary_aliased m_itemSummary;

    protected AbstractItemSummaryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // One alias is created per part instance, at construction, and kept for the part's lifetime.
      m_itemSummary = new BsiItemSummary_aliased(getBuilder().newAlias("is"));
    }

    @Override
    public BsiItemSummary_aliased getItemSummary() {
      return m_itemSummary;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_itemSummary.key;
    }
  }

  public static class ItemSummaryEntityPart extends AbstractItemSummaryEntityPart<IEntityPart> implements IItemSummaryEntityPart {

    public ItemSummaryEntityPart(IQueryBuilder builder) {
      // The root part has no parent and selects straight from the item summary table.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getItemSummary().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Besides the inherited defaults, rows whose key equals QL.NULL_KEY are excluded.
      defaults.where(QL.ne(getPrimaryAttribute(), QL.NULL_KEY));
    }

  }

}
