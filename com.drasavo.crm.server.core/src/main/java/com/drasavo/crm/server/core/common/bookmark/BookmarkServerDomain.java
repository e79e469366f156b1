/*
 * Declares the persistence rules of the bookmark domain to the server framework. These cover the
 * two bookmark entities with their partitioning and row-level constraints, and the bookmark
 * permissions tied to each row-level access type. Each initialize hook calls its super version
 * first and then adds the bookmark registrations. The public constructor uses
 * BookmarkDomainSupport, and the protected one accepts any IBookmarkDomain.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkDomainSupport;
import com.drasavo.crm.shared.core.common.bookmark.DeleteBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.IBookmarkDomain;
import com.drasavo.crm.shared.core.common.bookmark.ReadBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.SharingBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.UpdateBookmarkPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class BookmarkServerDomain extends AbstractServerDomain implements IBookmarkServerDomain {

  public BookmarkServerDomain() {
    this(new BookmarkDomainSupport());
  }

  protected BookmarkServerDomain(IBookmarkDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IBookmarkDomain getDomainSupport() {
    // Both constructors hand an IBookmarkDomain to super, which this narrowed getter relies on.
    return (IBookmarkDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Both entities are partitioned through their "joinUser" association, so a row follows the
    // defaultPartitionUid of its owning user; BsiBookmark maps joinUser on USER_NR.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBookmark>(BsiBookmark.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiBookmarkRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBookmarkUser>(BsiBookmarkUser.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinUser", "defaultPartitionUid")
        .rowLevelConstraint(new BsiBookmarkUserRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // All four checks key on "bookmarkKey"; the sharing permission is tied to UPDATE, the same
    // access type as the update permission.
    easyRegisterRowLevelPermissionCheck(
        ReadBookmarkPermission.class,
        RowLevelAccessType.SELECT,
        "bookmarkKey");
    easyRegisterRowLevelPermissionCheck(
        UpdateBookmarkPermission.class,
        RowLevelAccessType.UPDATE,
        "bookmarkKey");
    easyRegisterRowLevelPermissionCheck(
        DeleteBookmarkPermission.class,
        RowLevelAccessType.DELETE,
        "bookmarkKey");
    easyRegisterRowLevelPermissionCheck(
        SharingBookmarkPermission.class,
        RowLevelAccessType.UPDATE,
        "bookmarkKey");
  }

  @Override
  protected void initializeAdapters() {
    // Only the inherited adapters are set up; the bookmark domain adds none.
    super.initializeAdapters();
  }

  /**
   * A bookmark row passes if the user constraint on its owner passes or if the sharing helper's
   * condition on the bookmark key holds.
   */
  protected static class BsiBookmarkRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiBookmarkRowLevelConstraint() {
      super(BsiBookmark.class,
          ReadBookmarkPermission.class,
          UpdateBookmarkPermission.class,
          DeleteBookmarkPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The alias handed in by the framework is used so that the condition refers to the table as
      // it is aliased in the query being constrained.
      BsiBookmark_aliased bookmark = new BsiBookmark_aliased(tableAlias);
      return QL.or(
          RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(
              accessType,
              bookmark.userKey,
              partitionUidAttribute,
              permissionName),
          RowLevelUtility.helper().ownSharingItemsCondition(bookmark.key));
    }
  }

  /**
   * Bookmark-user rows are checked only through the owning user's key, with no sharing
   * alternative.
   */
  protected static class BsiBookmarkUserRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiBookmarkUserRowLevelConstraint() {
      super(BsiBookmarkUser.class,
          ReadBookmarkPermission.class,
          UpdateBookmarkPermission.class,
          DeleteBookmarkPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBookmarkUser_aliased bookmarkUser = new BsiBookmarkUser_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(
          accessType,
          bookmarkUser.userKey,
          partitionUidAttribute,
          permissionName);
    }
  }
}
