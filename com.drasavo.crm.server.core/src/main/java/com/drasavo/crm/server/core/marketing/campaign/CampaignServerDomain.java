/*
 * Registers the campaign domain with the server. It registers the campaign and recipient
 * query-builder parts, maps the campaign and campaign-list JPA entities with their partition
 * rules, and adds row-level permission checks and an attribute adapter. The query, entity and
 * permission hooks call super first and then add campaign-specific entries. Read access to a
 * campaign row is limited to the user's partition and to the row-level rules of its responsible
 * user.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignDomainSupport;
import com.drasavo.crm.shared.core.marketing.campaign.CreateCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.DeleteCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignDomain;
import com.drasavo.crm.shared.core.marketing.campaign.ReadCampaignPermission;
import com.drasavo.crm.shared.core.marketing.campaign.UpdateCampaignPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CampaignServerDomain extends AbstractServerDomain implements ICampaignServerDomain {

  /**
   * Defaults to the shared CampaignDomainSupport; the protected constructor lets subclasses supply
   * another ICampaignDomain.
   */
  public CampaignServerDomain() {
    this(new CampaignDomainSupport());
  }

  protected CampaignServerDomain(ICampaignDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICampaignDomain getDomainSupport() {
    return (ICampaignDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every member type, so interfaces and abstract parts are passed
    // along with the concrete ones.
    ServerDomainRegistry.registerBuilderParts(CampaignBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CampaignRecipientBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Campaigns are partitioned by their own partitionUid column, and reads are further filtered
    // by BsiCampaignRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCampaign>(BsiCampaign.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiCampaignRowLevelConstraint())
        .build());

    // Campaign lists have no partition column of their own; they take the partition of the item
    // reached through joinItem and add no row-level filter.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCampaignList>(BsiCampaignList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    this.easyRegisterRowLevelPermissionCheck(DeleteCampaignPermission.class, RowLevelAccessType.DELETE, "campaignKey");
    this.easyRegisterRowLevelPermissionCheck(UpdateCampaignPermission.class, RowLevelAccessType.UPDATE, "campaignKey");
    this.easyRegisterRowLevelPermissionCheck(ReadCampaignPermission.class, RowLevelAccessType.SELECT, "campaignKey");
    // The create permission is registered as a SELECT check against userKey, not campaignKey like
    // the other three.
    this.easyRegisterRowLevelPermissionCheck(CreateCampaignPermission.class, RowLevelAccessType.SELECT, "userKey");
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(CampaignAttributeServerDomainAdapter.class);
  }

  /**
   * Both conditions must hold: the campaign lies in the current user's partition, and the user
   * referenced by USER_NR passes the user entity's own row-level rule for the given permission.
   */
  protected static class BsiCampaignRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCampaignRowLevelConstraint() {
      super(BsiCampaign.class, ReadCampaignPermission.class, UpdateCampaignPermission.class, DeleteCampaignPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Wraps the caller's table alias so that the returned conditions refer to the campaign table
      // as it is named in the outer query.
      final BsiCampaign_aliased campaign = new BsiCampaign_aliased(tableAlias);

      return QL.and(
          RowLevelUtility.helper().userPartitionCondition(campaign.partitionUid),
          RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, campaign.userKey, campaign.partitionUid, permissionName)
          );
    }
  }

}
