/*
 * Registers the item summary domain with the server: its transfer adapter, its query-builder
 * parts, one server handler for each of five field descriptor classes, and the BsiItemSummary JPA
 * entity with a row-level constraint. ItemSummaryAdminBaseService.getHandler looks handlers up by
 * a descriptor's exact class, so a descriptor type not registered here makes that lookup throw
 * IllegalArgumentException.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryAttributeServerHandler;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryChartServerHandler;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryGroupServerHandler;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryHtmlServerHandler;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryTableServerHandler;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.itemsummary.DeleteItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryDomain;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDomainSupport;
import com.drasavo.crm.shared.core.itemsummary.ReadItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.UpdateItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.attribute.ItemSummaryAttributeFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.chart.ItemSummaryChartFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.group.ItemSummaryGroupFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.table.ItemSummaryTableFieldDescriptor;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ItemSummaryServerDomain extends AbstractServerDomain implements IItemSummaryServerDomain {

  /**
   * The default constructor uses ItemSummaryDomainSupport; the protected constructor lets a
   * subclass supply another IItemSummaryDomain.
   */
  public ItemSummaryServerDomain() {
    this(new ItemSummaryDomainSupport());
  }

  protected ItemSummaryServerDomain(IItemSummaryDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IItemSummaryDomain getDomainSupport() {
    // The cast holds because the only constructor that takes a support object requires an
    // IItemSummaryDomain.
    return (IItemSummaryDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(ItemSummaryTransferServerDomainAdapter.class);
  }

  @Override
  protected void initializeQueryBuilder() {
    // Every nested type of ItemSummaryBuilderParts is passed, including the interface and the
    // abstract base class.
    ServerDomainRegistry.registerBuilderParts(ItemSummaryBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeItemSummary() {
    // The inherited registration runs first, then the five descriptor-to-handler mappings are
    // added.
    super.initializeItemSummary();
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryAttributeFieldDescriptor.class, ItemSummaryAttributeServerHandler.class);
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryChartFieldDescriptor.class, ItemSummaryChartServerHandler.class);
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryGroupFieldDescriptor.class, ItemSummaryGroupServerHandler.class);
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryHtmlFieldDescriptor.class, ItemSummaryHtmlServerHandler.class);
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryTableFieldDescriptor.class, ItemSummaryTableServerHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    // Entity access to BsiItemSummary goes through BsiItemSummaryRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiItemSummary.class)
        .rowLevelConstraint(new BsiItemSummaryRowLevelConstraint())
        .build());
  }

  protected static class BsiItemSummaryRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiItemSummaryRowLevelConstraint() {
      // Binds the read, update and delete permission classes to the entity.
      super(BsiItemSummary.class, ReadItemSummaryPermission.class, UpdateItemSummaryPermission.class, DeleteItemSummaryPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiItemSummary_aliased itemSummary = new BsiItemSummary_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(itemSummary.partitionUid, permissionName);
    }
  }

}
