/*
 * Server-side domain for sharing that wraps an ISharingDomain support object and, during entity
 * initialization, registers BsiSharing with default access checking, no partition and a row-level
 * constraint. The constraint turns a table alias into a query condition that limits visible
 * sharing rows by recipient type and recipient key.
 */
package com.drasavo.crm.server.core.common.sharing;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.sharing.ISharingDomain;
import com.drasavo.crm.shared.core.common.sharing.SharingDomainSupport;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class SharingServerDomain extends AbstractServerDomain implements ISharingServerDomain {

  /**
   * Uses a new SharingDomainSupport by default; the protected constructor lets subclasses pass
   * another ISharingDomain.
   */
  public SharingServerDomain() {
    this(new SharingDomainSupport());
  }

  protected SharingServerDomain(ISharingDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ISharingDomain getDomainSupport() {
    // Both constructors hand an ISharingDomain to super, which is what makes this narrowing cast
    // hold.
    return (ISharingDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // super runs first, so whatever the base domain registers comes before BsiSharing.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiSharing.class).accessCheckDefault().noPartition().rowLevelConstraint(new BsiSharingRowLevelConstraint()).build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Adds no checks of its own and only delegates to super.
    super.initializeRowLevelPermissionChecks();
  }

  protected static class BsiSharingRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiSharingRowLevelConstraint() {
      // Passes BsiSharing as the entity class and null for the other three arguments.
      super(BsiSharing.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // For alias "s", the first branch compares s.recipientKey.typeId with 103380 and requires
      // s.recipientKey.key0 among the keys selected from BsiUser; the other two branches share
      // type 106064 and accept either the user partition condition or a BsiUc key with codeType
      // 109730.
      BsiSharing_aliased sharingTable = new BsiSharing_aliased(tableAlias);
      // a sharing is visible if its recipient (identified by type id and key) is accessible
      return QL.or(
          QL.and(
              QL.eq(sharingTable.recipientKey_typeId, 103380L),
              QL.in(sharingTable.recipientKey_key0, QL.select("key").from("BsiUser"))),
          QL.and(
              QL.eq(sharingTable.recipientKey_typeId, 106064L),
              RowLevelUtility.helper().userPartitionCondition(sharingTable.recipientKey_key0)),
          QL.and(
              QL.eq(sharingTable.recipientKey_typeId, 106064L),
              QL.in(sharingTable.recipientKey_key0, QL.select("key").from("BsiUc").where(QL.eq("codeType", 109730L)))));
    }
  }
}
