/*
 * Registers the category domain's persistence entities, each with a partition rule and a row-level
 * constraint, and maps the category permissions to row-level access types on the categoryKey
 * attribute. Categories take their partition through their user join, while items and
 * category-user rows go through their category join and then the user join. Each nested constraint
 * class builds a QL condition on the table alias it is given. Category rows follow their owner
 * user's constraint or a sharing condition, item rows need both the category's constraint and the
 * item's dynamic constraint, and category-user rows follow their user's constraint alone.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.category.CategoryDomainSupport;
import com.drasavo.crm.shared.core.common.category.CreateAddToCategoryPermission;
import com.drasavo.crm.shared.core.common.category.DeleteCategoryPermission;
import com.drasavo.crm.shared.core.common.category.DeleteRemoveFromCategoryPermission;
import com.drasavo.crm.shared.core.common.category.ICategoryDomain;
import com.drasavo.crm.shared.core.common.category.ReadCategoryPermission;
import com.drasavo.crm.shared.core.common.category.SharingCategoryPermission;
import com.drasavo.crm.shared.core.common.category.UpdateCategoryPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CategoryServerDomain extends AbstractServerDomain implements ICategoryServerDomain {

  public CategoryServerDomain() {
    this(new CategoryDomainSupport());
  }

  /**
   * Lets subclasses supply another ICategoryDomain; the public constructor always passes a new
   * CategoryDomainSupport, which getDomainSupport casts back.
   */
  protected CategoryServerDomain(ICategoryDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICategoryDomain getDomainSupport() {
    return (ICategoryDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // A category's partition is taken from the defaultPartitionUid of the user reached through
    // joinUser.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCategory>(BsiCategory.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinUser", "defaultPartitionUid")
            .rowLevelConstraint(new BsiCategoryRowLevelConstraint())
            .build());

    // Item rows take their partition in two hops, from the item to its category, from there to the
    // user, and then the user's defaultPartitionUid.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCategoryItem>(BsiCategoryItem.class)
            .accessCheckDefault()
            .partitionByManyToOneAndManyToOne("joinCategory", "joinUser", "defaultPartitionUid")
            .rowLevelConstraint(new BsiCategoryItemRowLevelConstraint())
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCategoryUser>(BsiCategoryUser.class)
            .accessCheckDefault()
            .partitionByManyToOneAndManyToOne("joinCategory", "joinUser", "defaultPartitionUid")
            .rowLevelConstraint(new BsiCategoryUserRowLevelConstraint())
            .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // All six checks use the categoryKey attribute. Sharing and CreateAddTo share the UPDATE type
    // with the update permission, and DeleteRemoveFrom shares DELETE with the delete permission.
    easyRegisterRowLevelPermissionCheck(ReadCategoryPermission.class, RowLevelAccessType.SELECT, "categoryKey");
    easyRegisterRowLevelPermissionCheck(UpdateCategoryPermission.class, RowLevelAccessType.UPDATE, "categoryKey");
    easyRegisterRowLevelPermissionCheck(DeleteCategoryPermission.class, RowLevelAccessType.DELETE, "categoryKey");
    easyRegisterRowLevelPermissionCheck(SharingCategoryPermission.class, RowLevelAccessType.UPDATE, "categoryKey");
    easyRegisterRowLevelPermissionCheck(CreateAddToCategoryPermission.class, RowLevelAccessType.UPDATE, "categoryKey");
    easyRegisterRowLevelPermissionCheck(DeleteRemoveFromCategoryPermission.class, RowLevelAccessType.DELETE, "categoryKey");
  }

  @Override
  protected void initializeAdapters() {
    // Adds no adapters beyond those of the base class.
    super.initializeAdapters();
  }

  protected static class BsiCategoryRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCategoryRowLevelConstraint() {
      super(BsiCategory.class, ReadCategoryPermission.class, UpdateCategoryPermission.class, DeleteCategoryPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(final RowLevelAccessType accessType, final String tableAlias, final CharSequence keyAttribute, final CharSequence partitionUidAttribute, final CharSequence permissionName) {
      BsiCategory_aliased c = new BsiCategory_aliased(tableAlias);

      // A category row passes when the user constraint allows its owner (userKey), or when the
      // helper's sharing condition holds for the category key; either one is enough.
      return QL.or(
          RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, c.userKey, partitionUidAttribute, permissionName),
          RowLevelUtility.helper().ownSharingItemsCondition(c.key));
    }
  }

  protected static class BsiCategoryItemRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCategoryItemRowLevelConstraint() {
      super(BsiCategoryItem.class, ReadCategoryPermission.class, UpdateCategoryPermission.class, DeleteCategoryPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(final RowLevelAccessType accessType, final String tableAlias, final CharSequence keyAttribute, final CharSequence partitionUidAttribute, final CharSequence permissionName) {
      BsiCategoryItem_aliased ci = new BsiCategoryItem_aliased(tableAlias);

      // Both parts must hold: the category constraint on the item's category key, and the helper's
      // dynamic constraint on whatever item the row points to.
      return QL.and(
          RowLevelUtility.constraintFor(BsiCategory.class).createConstraintOnForeignKey(accessType, ci.categoryKey, partitionUidAttribute, permissionName),
          RowLevelUtility.helper().dynamicItemRowLevelConstraint(accessType, BsiCategoryItem.class, ci.itemKey, partitionUidAttribute));
    }
  }

  protected static class BsiCategoryUserRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCategoryUserRowLevelConstraint() {
      super(BsiCategoryUser.class, ReadCategoryPermission.class, UpdateCategoryPermission.class, DeleteCategoryPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(final RowLevelAccessType accessType, final String tableAlias, final CharSequence keyAttribute, final CharSequence partitionUidAttribute, final CharSequence permissionName) {
      BsiCategoryUser_aliased cu = new BsiCategoryUser_aliased(tableAlias);

      // Only the user reference is constrained; the category this row points to is not checked
      // here.
      return RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, cu.userKey, partitionUidAttribute, permissionName);
    }
  }
}
