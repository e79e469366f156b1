/*
 * Sets up the social media module on the server through overridden initialization hooks: three JPA
 * entities with their partitioning and row-level constraints, row-level permission checks for
 * reading, updating and deleting Twitter search definitions, and the Twitter job factory under its
 * job type code. The entity hook and the permission hook each call their superclass first, then
 * add their own entries through ServerDomainRegistry or easyRegisterRowLevelPermissionCheck. The
 * nested constraint class turns a permission name into a query condition on the partition of a
 * Twitter search row.
 */
package com.drasavo.crm.server.core.socialmedia;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterJobRunCase;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterSearch;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterSearch_aliased;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiUcOauthToken;
import com.drasavo.crm.server.core.socialmedia.twitter.TwitterJobFactory;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.socialmedia.ISocialMediaDomain;
import com.drasavo.crm.shared.core.socialmedia.SocialMediaDomainSupport;
import com.drasavo.crm.shared.core.socialmedia.twitter.DeleteTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.ReadTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.UpdateTwitterSearchDefinitionPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class SocialMediaServerDomain extends AbstractServerDomain implements ISocialMediaServerDomain {

  /**
   * The default constructor uses a new SocialMediaDomainSupport, while the protected one lets
   * subclasses supply another ISocialMediaDomain.
   */
  public SocialMediaServerDomain() {
    this(new SocialMediaDomainSupport());
  }

  protected SocialMediaServerDomain(ISocialMediaDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the return type to ISocialMediaDomain, the type that both constructors accept as
   * domain support.
   */
  @Override
  protected ISocialMediaDomain getDomainSupport() {
    return (ISocialMediaDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Twitter searches are partitioned by their partitionUid property and filtered row by row
    // through BsiTwitterSearchRowLevelConstraint, so read, update and delete access depends on
    // permissions for each partition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTwitterSearch.class).accessCheckDefault().partitionByProperty("partitionUid").rowLevelConstraint(new BsiTwitterSearchRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTwitterJobRunCase.class).accessCheckDefault().partitionByProperty("partitionUid").noRowLevelConstraint().build());
    // OAuth tokens use partitionByUidProperty on channelUid rather than partitionByProperty and,
    // like the job run cases above, carry no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcOauthToken.class).accessCheckDefault().partitionByUidProperty("channelUid").noRowLevelConstraint().build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Each call ties one permission class to one access type, all on the same key name, so select,
    // update and delete each need their own Twitter search definition permission.
    easyRegisterRowLevelPermissionCheck(ReadTwitterSearchDefinitionPermission.class, RowLevelAccessType.SELECT, "twitterSearchDefinitionKey");
    easyRegisterRowLevelPermissionCheck(UpdateTwitterSearchDefinitionPermission.class, RowLevelAccessType.UPDATE, "twitterSearchDefinitionKey");
    easyRegisterRowLevelPermissionCheck(DeleteTwitterSearchDefinitionPermission.class, RowLevelAccessType.DELETE, "twitterSearchDefinitionKey");
  }

  @Override
  protected void initializeJobFactories() {
    // Jobs whose type code is TwitterJobCode.UID are created through TwitterJobFactory.
    ServerDomainRegistry.registerJobFactory(TwitterJobFactory.class, JobTypeCodeType.TwitterJobCode.UID);
  }

  /**
   * Row-level constraint for BsiTwitterSearch, bound to its read, update and delete permission
   * classes.
   */
  protected static class BsiTwitterSearchRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTwitterSearchRowLevelConstraint() {
      super(BsiTwitterSearch.class, ReadTwitterSearchDefinitionPermission.class, UpdateTwitterSearchDefinitionPermission.class, DeleteTwitterSearchDefinitionPermission.class);
    }

    /**
     * The condition depends only on tableAlias and permissionName; the access type, key attribute
     * and partition attribute passed in are not used to build it.
     */
    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Prefixes the alias onto property names, so alias t gives t.partitionUid and the condition
      // tests the partition of each row of the aliased table.
      BsiTwitterSearch_aliased twitterSearch = new BsiTwitterSearch_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(twitterSearch.partitionUid, permissionName);
    }
  }
}
