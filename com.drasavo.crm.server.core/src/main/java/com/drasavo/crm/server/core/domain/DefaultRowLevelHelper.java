/*
 * Builds the SQL fragments used for row-level access filtering: permission-level subselects,
 * EXISTS conditions for partitions, ACLs, advisors, business roles and sharing, and a combined
 * condition for dynamic item keys. The conditions compare against the named bind
 * :callingUser.userNr rather than a fixed user number. ownUserCondition is the common building
 * block: the business, company, person and advisor conditions all end with it, so a substitute of
 * the responsible user gains the same access.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiUcAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiUcBusinessRole_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.sharing.BsiSharing_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyPartition_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.person.BsiPersonPartition_aliased;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;
import com.drasavo.crm.server.core.user.BsiUserPartition_aliased;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISimpleCaseStatementAfterWhen;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class DefaultRowLevelHelper implements IRowLevelHelper {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DefaultRowLevelHelper.class);

  /**
   * Gathers conditions from every registered contribution into one map keyed by item type. It then
   * builds "CASE typeId WHEN k THEN (CASE WHEN cond THEN 1 ELSE 0 END) … ELSE 1 END" and compares
   * the result with 1. For example, if typeId is 318598 and its constraint is false, the inner
   * CASE gives 0 and the row is rejected, while a typeId with no entry reaches ELSE 1 and passes.
   */
  @Override
  public ICondition dynamicItemRowLevelConstraint(RowLevelAccessType accessType, Class<? extends IPersistenceEntity<?>> targetTable, CharSequence itemKeyAttribute, CharSequence partitionUidAttribute) {
    Map<Integer, ICondition> outMap = new HashMap<>();
    for (IRowLevelDynamicItemContribution contrib : ServerDomainRegistry.getRowLevelDynamicItemContributions()) {
      // A failing contribution is logged and skipped, so the others still apply. Entries it put
      // before throwing stay in the map, and a later contribution overwrites an earlier one that
      // uses the same key.
      try {
        contrib.collectRowLevelDynamicItemContributors(accessType, targetTable, itemKeyAttribute, partitionUidAttribute, outMap);
      }
      catch (Throwable t) {
        LOG.error("adding contribution from " + contrib, t);
      }
    }
    String typeId = itemKeyAttribute + ".typeId";
    Object caseStmt = QL.caseWhen(typeId);
    int count = 0;
    // HashMap order is unspecified, but the type keys are distinct, so the order of the WHEN
    // branches does not change the result.
    for (Entry<Integer, ICondition> entry : outMap.entrySet()) {
      // A null value means no constraint was found for that type, and leaving it out lets that
      // type reach the ELSE branch.
      if (entry.getValue() == null) {
        continue;
      }
      count++;
      caseStmt = ((ISimpleCaseStatementAfterWhen) caseStmt).when(entry.getKey().intValue(), QL.caseWhen().when(entry.getValue(), 1L).otherwise(0L));
    }
    // Without any WHEN branch there is no CASE to build, so a condition on null is returned
    // instead.
    if (count == 0) {
      return QL.condition(null);
    }
    return QL.eq(1L, ((ISimpleCaseStatementAfterWhen) caseStmt).otherwise(1L));
  }

  protected void collectRowLevelDynamicItemContributors(RowLevelAccessType accessType, Class<? extends IPersistenceEntity<?>> targetTable, CharSequence itemKeyAttribute, CharSequence partitionUidAttribute, Map<Integer, ICondition> outMap) {
    // nop
  }

  @Override
  public ICondition userPartitionCondition(CharSequence partitionUidAttribute) {
    assertNotNull(partitionUidAttribute, "partitionUidAttribute");
    BsiUserPartition_aliased upx = new BsiUserPartition_aliased("upx__");
    // True when the calling user has a user-partition row for the given partition uid.
    return QL.existsInTable(upx.TABLE).where(QL.eq(upx.userKey, ":callingUser.userNr"), QL.eq(upx.partitionUid, partitionUidAttribute));
  }

  @Override
  public ICondition hasPermission(CharSequence partitionUidAttribute, CharSequence permissionName) {
    assertNotNull(partitionUidAttribute, "partitionUidAttribute");
    assertNotNull(permissionName, "permissionName");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl__");
    // A stored permission level of 0 counts as no permission.
    return QL.existsInTable(acl.TABLE).where(QL.eq(acl.userKey, ":callingUser.userNr"), QL.eq(acl.partitionUid, partitionUidAttribute), QL.eq(acl.permissionName, quotePermission(permissionName)), QL.ne(acl.permissionLevel, 0L));
  }

  @Override
  public CharSequence permissionLevelByPartitionUid(CharSequence partitionUidAttribute, CharSequence permissionName) {
    assertNotNull(partitionUidAttribute, "partitionUidAttribute");
    assertNotNull(permissionName, "permissionName");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl__");
    // Scalar subselect over the caller's ACL rows for one partition. In SQL, MAX yields NULL when
    // no row matches.
    return QL.select(QL.col(QL.max(acl.permissionLevel))).from(acl.TABLE).where(QL.eq(acl.userKey, ":callingUser.userNr"), QL.eq(acl.partitionUid, partitionUidAttribute), QL.eq(acl.permissionName, quotePermission(permissionName)));
  }

  @Override
  public CharSequence permissionLevelByUserKey(CharSequence userKeyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    // When a partition is known, the user key is not used. Otherwise the level comes from the ACL
    // for the user's default partition.
    if (partitionUidAttribute != null) {
      return permissionLevelByPartitionUid(partitionUidAttribute, permissionName);
    }
    assertNotNull(permissionName, "permissionName");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl__");
    BsiUser_aliased user = new BsiUser_aliased("u__");
    return QL.select(QL.col(QL.max(acl.permissionLevel))).from(user.TABLE).join(acl.TABLE, QL.eq(acl.partitionUid, user.defaultPartitionUid), QL.eq(acl.userKey, ":callingUser.userNr"), QL.eq(acl.permissionName, quotePermission(permissionName))).where(QL.eq(user.key, userKeyAttribute));
  }

  @Override
  public CharSequence permissionLevelByCompanyKey(CharSequence companyKeyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    if (partitionUidAttribute != null) {
      return permissionLevelByPartitionUid(partitionUidAttribute, permissionName);
    }
    assertNotNull(permissionName, "permissionName");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl__");
    BsiCompanyPartition_aliased cp = new BsiCompanyPartition_aliased("cp__");
    // A company may belong to several partitions, and MAX picks the highest level the caller holds
    // in any of them.
    return QL.select(QL.col(QL.max(acl.permissionLevel))).from(cp.TABLE).join(acl.TABLE, QL.eq(acl.partitionUid, cp.partitionUid), QL.eq(acl.userKey, ":callingUser.userNr"), QL.eq(acl.permissionName, quotePermission(permissionName))).where(QL.eq(cp.companyKey, companyKeyAttribute));
  }

  @Override
  public CharSequence permissionLevelByPersonKey(CharSequence personKeyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    if (partitionUidAttribute != null) {
      return permissionLevelByPartitionUid(partitionUidAttribute, permissionName);
    }
    assertNotNull(permissionName, "permissionName");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl__");
    BsiPersonPartition_aliased pp = new BsiPersonPartition_aliased("pp__");
    return QL.select(QL.col(QL.max(acl.permissionLevel))).from(pp.TABLE).join(acl.TABLE, QL.eq(acl.partitionUid, pp.partitionUid), QL.eq(acl.userKey, ":callingUser.userNr"), QL.eq(acl.permissionName, quotePermission(permissionName))).where(QL.eq(pp.personKey, personKeyAttribute));
  }

  @Override
  public ICondition ownBusinessCondition(CharSequence businessKeyAttribute) {
    BsiBusinessPerson_aliased bp = new BsiBusinessPerson_aliased("bp__");
    BsiUcBusinessRole_aliased br = new BsiUcBusinessRole_aliased("br__");
    // The business is visible when a business person linked to it has a role flagged as
    // access-check role and that person's key passes ownUserCondition.
    return QL.existsInTable(bp.TABLE).join(br.TABLE, QL.eq(br.key, bp.roleUid), QL.eq(br.accessCheckRole, 1L)).where(QL.eq(bp.businessKey, businessKeyAttribute), ownUserCondition(bp.personKey));
  }

  @Override
  public ICondition ownCompanyCondition(CharSequence companyKeyAttribute) {
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("ca__");
    BsiUcAdvisor_aliased ua = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased u = new BsiUc_aliased("u__");
    // An advisor grants access only if its advisor code is flagged as access-check role, is active
    // and has one of the two listed advised types. Its assigned user must also be the caller or
    // someone the caller substitutes.
    return QL.existsInTable(ca.TABLE).join(ua.TABLE, QL.eq(ua.key, ca.advisorUid)).join(u.TABLE, QL.eq(u.key, ua.key)).where(QL.eq(ca.companyKey, companyKeyAttribute), QL.eq(ua.accessCheckRole, QL.TRUE), QL.in(ua.advisedTypeUid, "113697,113698"), QL.eq(u.active, QL.TRUE),
        ownUserCondition(ca.advisorUserKey));
  }

  @Override
  public ICondition ownPersonCondition(CharSequence personKeyAttribute) {
    BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased("pa__");
    BsiUcAdvisor_aliased ua = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased u = new BsiUc_aliased("u__");
    // Applies the same rule as ownCompanyCondition to person advisors, with a different second
    // advised type.
    return QL.existsInTable(pa.TABLE).join(ua.TABLE, QL.eq(ua.key, pa.advisorUid)).join(u.TABLE, QL.eq(u.key, ua.key)).where(QL.eq(pa.personKey, personKeyAttribute), QL.eq(ua.accessCheckRole, QL.TRUE), QL.in(ua.advisedTypeUid, "113697,113699"), QL.eq(u.active, QL.TRUE),
        ownUserCondition(pa.advisorUserKey));
  }

  /**
   * The second branch looks for a substitute row that names the caller as the substitute for the
   * given user key.
   */
  @Override
  public ICondition ownUserCondition(CharSequence userKeyAttribute) {
    BsiUserSubstitute_aliased subst = new BsiUserSubstitute_aliased("us__");
    //accessCheckFilter: self || self is substitute
    return QL.or(
        QL.eq(userKeyAttribute, ":callingUser.userNr"),
        QL.existsInTable(subst.TABLE).where(
            QL.eq(subst.substituteUserKey, ":callingUser.userNr"), QL.eq(subst.userKey, userKeyAttribute)));
  }

  /**
   * The advised-type list is built as text, so an advisedTypeId of 200 gives the IN list
   * "113697,200". The advisor is matched by its uid attribute directly instead of through a link
   * table.
   */
  @Override
  public ICondition ownAdvisorUserCondition(CharSequence advisorUserKeyAttribute, CharSequence advisorUidAttribute, int advisedTypeId) {
    BsiUcAdvisor_aliased ua = new BsiUcAdvisor_aliased("ua__");
    BsiUc_aliased u = new BsiUc_aliased("u__");
    return QL.existsInTable(ua.TABLE)
        .join(u.TABLE, QL.eq(u.key, ua.key))
        .where(
        QL.eq(ua.key, advisorUidAttribute),
        QL.eq(ua.accessCheckRole, QL.TRUE),
        QL.in(ua.advisedTypeUid, "113697," + advisedTypeId),
        QL.eq(u.active, QL.TRUE),
        ownUserCondition(advisorUserKeyAttribute));
  }

  /**
   * Throws IllegalArgumentException with a message that starts with the given description.
   */
  protected void assertNotNull(Object value, String valueDescription) {
    if (value == null) {
      throw new IllegalArgumentException(valueDescription + "is null");
    }
  }

  /**
   * For example, Read becomes 'Read', which is placed into the SQL text as a string literal.
   */
  protected CharSequence quotePermission(CharSequence permissionName) {
    return new StringBuilder().append('\'').append(permissionName).append('\'').toString();
  }

  /**
   * Matches items whose key appears in a sharing row addressed to the caller. Recipient type
   * 103380 compares the recipient key with the caller's user number. Recipient type 106064 accepts
   * a key that is a partition the caller belongs to or a team the caller is a member of.
   */
  @Override
  public ICondition ownSharingItemsCondition(CharSequence itemKeyAttribute) {
    BsiTeamUser_aliased tu = new BsiTeamUser_aliased("tu");
    BsiSharing_aliased sh = new BsiSharing_aliased("sh__");
    ICondition condition = QL.in(itemKeyAttribute, QL.select(sh.itemKey_key0).from(sh.TABLE).where(
        QL.or(
            QL.and(
                QL.eq(sh.recipientKey_typeId, 103380L),
                QL.eq(sh.recipientKey_key0, ":callingUser.userNr")),
            QL.and(
                QL.eq(sh.recipientKey_typeId, 106064L),
                RowLevelUtility.helper().userPartitionCondition(sh.recipientKey_key0)),
            QL.and(
                QL.eq(sh.recipientKey_typeId, 106064L),
                QL.existsInTable(tu.TABLE).where(
                    QL.eq(tu.teamUid, sh.recipientKey_key0), QL.eq(tu.userKey, ":callingUser.userNr"))))));
    return condition;
  }
}
