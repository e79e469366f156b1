/*
 * Registers the advisor domain with the server: transfer and export handlers for AdvisorCodeType,
 * JPA entities for the advisor code extension and for company and person advisor assignments,
 * query builder parts, and row-level permission checks. The two nested constraint classes turn a
 * permission into a SQL condition that decides, row by row, whether an assignment passes. They do
 * this by combining the permission level on the legal entity with the level on the advisor user.
 * Each initialize override calls its super method first, so the inherited setup runs before the
 * advisor registrations.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorDomainSupport;
import com.drasavo.crm.shared.core.advisor.IAdvisorDomain;
import com.drasavo.crm.shared.core.company.advisor.ReadCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.company.advisor.UpdateCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.person.advisor.ReadPersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.advisor.UpdatePersonAdvisorPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class AdvisorServerDomain extends AbstractServerDomain implements IAdvisorServerDomain {

  /**
   * The default constructor uses AdvisorDomainSupport. The protected constructor lets a subclass
   * supply another IAdvisorDomain.
   */
  public AdvisorServerDomain() {
    this(new AdvisorDomainSupport());
  }

  protected AdvisorServerDomain(IAdvisorDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IAdvisorDomain getDomainSupport() {
    // Narrows the inherited support to IAdvisorDomain. The cast holds because both constructors
    // accept only an IAdvisorDomain.
    return (IAdvisorDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    ServerDomainRegistry.registerCodeTransferHandler(AdvisorCodeType.class, AdvisorCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeExportHandler(AdvisorCodeType.ID, AdvisorCodeExportHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // BsiUcAdvisor rows are partitioned through their key uid property and get no row-level
    // constraint. Company and person advisor rows use the default access check, are partitioned by
    // their company or person key, and are filtered by the nested constraints below.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcAdvisor.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCompanyAdvisor.class)
        .accessCheckDefault()
        .partitionByCompanyKey("companyKey")
        .rowLevelConstraint(new BsiCompanyAdvisorRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonAdvisor.class)
        .accessCheckDefault()
        .partitionByPersonKey("personKey")
        .rowLevelConstraint(new BsiPersonAdvisorRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every class declared inside AdvisorBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(AdvisorBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // All four permissions, including the update ones, are registered with the SELECT access type.
    // Each one names the legal entity key attribute and the advisorUserKey attribute of its
    // entity.
    easyRegisterRowLevelPermissionCheck(ReadCompanyAdvisorPermission.class, RowLevelAccessType.SELECT, "companyKey", "advisorUserKey");
    easyRegisterRowLevelPermissionCheck(UpdateCompanyAdvisorPermission.class, RowLevelAccessType.SELECT, "companyKey", "advisorUserKey");
    easyRegisterRowLevelPermissionCheck(ReadPersonAdvisorPermission.class, RowLevelAccessType.SELECT, "personKey", "advisorUserKey");
    easyRegisterRowLevelPermissionCheck(UpdatePersonAdvisorPermission.class, RowLevelAccessType.SELECT, "personKey", "advisorUserKey");
  }

  protected static class BsiCompanyAdvisorRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyAdvisorRowLevelConstraint() {
      // Binds the constraint to BsiCompanyAdvisor with the read permission class and the update
      // permission class, the latter passed twice.
      super(BsiCompanyAdvisor.class, ReadCompanyAdvisorPermission.class, UpdateCompanyAdvisorPermission.class, UpdateCompanyAdvisorPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType selectOrUpdate, String aliasName, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionId) {
      // The row passes when the nested CASE yields 1. The outer CASE switches on the permission
      // level for the company key, and the inner ones switch on the level for the advisor user
      // key. Company 100 with user 100 allows the row. Company 100 with user 10 allows it only for
      // the own advisor user, and company 10 with user 100 only for an own company. Company 10
      // with user 10 needs both conditions. Any other level at either step yields 0, so the row is
      // filtered out.
      BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(aliasName);
      // @formatter:off
      return
          QL.eq(
              1L,
              QL.caseWhen(
                  RowLevelUtility.helper().permissionLevelByCompanyKey(companyAdvisor.companyKey, partitionUidAttribute, permissionId))
              .when(
                  100L,
                  QL.caseWhen(
                      RowLevelUtility.helper().permissionLevelByUserKey(companyAdvisor.advisorUserKey, partitionUidAttribute, permissionId))
                  .when(
                      100L,
                      1L)
                  .when(
                      10L,
                      QL.caseWhen()
                      .when(
                          RowLevelUtility.helper().ownAdvisorUserCondition(companyAdvisor.advisorUserKey, companyAdvisor.advisorUid, 113698),
                          1L)
                      .otherwise(0L))
                  .otherwise(
                      0L))
              .when(
                  10L,
                  QL.caseWhen(
                      RowLevelUtility.helper().permissionLevelByUserKey(companyAdvisor.advisorUserKey, partitionUidAttribute, permissionId))
                  .when(
                      100L,
                      QL.caseWhen()
                      .when(
                          RowLevelUtility.helper().ownCompanyCondition(companyAdvisor.companyKey),
                          1L)
                      .otherwise(0L))
                  .when(
                      10L,
                      QL.caseWhen()
                      .when(
                          QL.and(
                              RowLevelUtility.helper().ownCompanyCondition(companyAdvisor.companyKey),
                              RowLevelUtility.helper().ownAdvisorUserCondition(companyAdvisor.advisorUserKey, companyAdvisor.advisorUid, 113698)),
                          1L)
                      .otherwise(0L))
                  .otherwise(
                      0L))
              .otherwise(
                  0L));
      // @formatter:on
    }
  }

  protected static class BsiPersonAdvisorRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPersonAdvisorRowLevelConstraint() {
      // Binds the constraint to BsiPersonAdvisor in the same way as the company constraint.
      super(BsiPersonAdvisor.class, ReadPersonAdvisorPermission.class, UpdatePersonAdvisorPermission.class, UpdatePersonAdvisorPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType selectOrUpdate, String aliasName, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionId) {
      // Uses the same decision table as the company constraint, with the person key and
      // ownPersonCondition in place of the company key and ownCompanyCondition. For example,
      // person level 10 with user level 100 lets the row through only when ownPersonCondition
      // holds, and person level 100 with user level 10 only when ownAdvisorUserCondition holds.
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(aliasName);
      // @formatter:off
      return
          QL.eq(
              1L,
              QL.caseWhen(
                  RowLevelUtility.helper().permissionLevelByPersonKey(personAdvisor.personKey, partitionUidAttribute, permissionId))
              .when(
                  100L,
                  QL.caseWhen(
                      RowLevelUtility.helper().permissionLevelByUserKey(personAdvisor.advisorUserKey, partitionUidAttribute, permissionId))
                  .when(
                      100L,
                      1L)
                  .when(
                      10L,
                      QL.caseWhen()
                      .when(
                          RowLevelUtility.helper().ownAdvisorUserCondition(personAdvisor.advisorUserKey, personAdvisor.advisorUid, 113699),
                          1L)
                      .otherwise(0L))
                  .otherwise(
                      0L))
              .when(
                  10L,
                  QL.caseWhen(
                      RowLevelUtility.helper().permissionLevelByUserKey(personAdvisor.advisorUserKey, partitionUidAttribute, permissionId))
                  .when(
                      100L,
                      QL.caseWhen()
                      .when(
                          RowLevelUtility.helper().ownPersonCondition(personAdvisor.personKey),
                          1L)
                      .otherwise(0L))
                  .when(
                      10L,
                      QL.caseWhen()
                      .when(
                          QL.and(
                              RowLevelUtility.helper().ownPersonCondition(personAdvisor.personKey),
                              RowLevelUtility.helper().ownAdvisorUserCondition(personAdvisor.advisorUserKey, personAdvisor.advisorUid, 113699)),
                          1L)
                      .otherwise(0L))
                  .otherwise(
                      0L))
              .otherwise(
                  0L));
      // @formatter:on
    }
  }

}
