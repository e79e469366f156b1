/*
 * Configures the person domain on the server. It registers query builder parts, the person JPA
 * entities with their partition properties and row-level constraints, row-level permission checks
 * keyed by property names, and domain adapters. Each initialize hook except initializeAdapters
 * first calls its super implementation, then adds the person entries through ServerDomainRegistry
 * or DomainRegistry. Besides registration, it supplies two SQL fragments that other services
 * embed: a last-first name column and a default company key subselect. The nested constraint
 * classes turn an access type and permission into a QL condition. Relations and interests reuse
 * the person constraint on their person foreign key, while partitions combine partition access
 * with a permission level.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterestReporter;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadPortfolioEmployeePlanningPermission;
import com.drasavo.crm.shared.core.marketing.ReadAnalysesPermission;
import com.drasavo.crm.shared.core.marketing.ReadPromotionalItemPermission;
import com.drasavo.crm.shared.core.person.ChoosePersonMainAccountManagerPermission;
import com.drasavo.crm.shared.core.person.CreatePersonPermission;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.PersonDomainSupport;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.shared.core.person.UpdateMergePersonPermission;
import com.drasavo.crm.shared.core.person.UpdatePersonMainAccountManagerPermission;
import com.drasavo.crm.shared.core.person.UpdatePersonPermission;
import com.drasavo.crm.shared.core.person.interest.CreatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.DeletePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.ReadPersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdateMultiAssignmentOfInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.relation.DeleteRelationPermission;
import com.drasavo.crm.shared.core.person.relation.ReadRelationPermission;
import com.drasavo.crm.shared.core.person.relation.UpdateRelationPermission;
import com.drasavo.crm.shared.core.user.CreateGeneralChangePermission;
import com.drasavo.crm.shared.core.user.substitution.ReadSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.substitution.UpdateSubstitutionRulePermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class PersonServerDomain extends AbstractServerDomain implements IPersonServerDomain {

  /**
   * Uses PersonDomainSupport as the domain support.
   */
  public PersonServerDomain() {
    this(new PersonDomainSupport());
  }

  /**
   * Subclasses can pass another IPersonDomain. getDomainSupport casts back to that type, which
   * relies on this constructor being the only way the support reaches super.
   */
  protected PersonServerDomain(IPersonDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IPersonDomain getDomainSupport() {
    return (IPersonDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses hands over the member classes declared inside PersonBuilderParts and
    // PersonInterestBuilderParts, not those two classes themselves.
    ServerDomainRegistry.registerBuilderParts(PersonBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(PersonInterestBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The string given to partitionByPersonKey names the entity property that holds the person
    // key, e.g. "key" on BsiPerson but "itemKey" on BsiPersonChange. Of these entities, only
    // BsiPerson, BsiPersonInterest, BsiPersonRelation and BsiPersonPartition get a row-level
    // constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPerson.class).accessCheckDefault().partitionByPersonKey("key").rowLevelConstraint(new BsiPersonRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonChange.class).accessCheckDefault().partitionByPersonKey("itemKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonInterest.class).accessCheckDefault().partitionByPersonKey("personKey").rowLevelConstraint(new BsiPersonInterestRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonInterestReporter.class).accessCheckDefault().partitionByPersonKey("personKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonList.class).accessCheckDefault().partitionByPersonKey("joinItem").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonRelation.class).accessCheckDefault().partitionByPersonKey("personKey").rowLevelConstraint(new BsiPersonRelationRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonToken.class).accessCheckDefault().partitionByPersonKey("itemKey").noRowLevelConstraint().build());
    // The token view is registered without the access check, partition or constraint options that
    // every other entity here sets.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonCompanyTokenView.class).build());
    // Partitioned by its partitionUid property instead of a person key.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonPartition.class).accessCheckDefault().partitionByProperty("partitionUid").rowLevelConstraint(new BsiPersonPartitionRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPersonImport.class).accessCheckDefault().partitionByPersonKey("personKey").noRowLevelConstraint().build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Each call names a permission, the access type it is checked with, and the permission
    // properties that carry the keys. This one checks both the old and the new person key for
    // UPDATE.
    easyRegisterRowLevelPermissionCheck(CreateGeneralChangePermission.class, RowLevelAccessType.UPDATE, "oldPersonKey", "newPersonKey");
    easyRegisterRowLevelPermissionCheck(ReadPortfolioEmployeePlanningPermission.class, RowLevelAccessType.SELECT, "employeeKey", "portfolioKey");
    easyRegisterRowLevelPermissionCheck(ReadAnalysesPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(ReadPromotionalItemPermission.class, RowLevelAccessType.SELECT, "personKey");
    // The access type does not follow the permission name. The create and update interest
    // permissions are checked with SELECT, while DeletePersonInterestPermission is checked with
    // DELETE.
    easyRegisterRowLevelPermissionCheck(CreatePersonInterestPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(DeletePersonInterestPermission.class, RowLevelAccessType.DELETE, "personInterestKey");
    easyRegisterRowLevelPermissionCheck(UpdatePersonInterestPermission.class, RowLevelAccessType.SELECT, "personInterestKey");
    easyRegisterRowLevelPermissionCheck(ReadPersonInterestPermission.class, RowLevelAccessType.SELECT, "personInterestKey");
    easyRegisterRowLevelPermissionCheck(UpdateSubstitutionRulePermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(UpdateMultiAssignmentOfInterestPermission.class, RowLevelAccessType.SELECT, "personKey", "companyKey");
    easyRegisterRowLevelPermissionCheck(UpdatePersonMainAccountManagerPermission.class, RowLevelAccessType.UPDATE, "personKey");
    easyRegisterRowLevelPermissionCheck(ReadPersonPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(ChoosePersonMainAccountManagerPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(UpdateMergePersonPermission.class, RowLevelAccessType.UPDATE, "oldPersonsKey", "newPersonsKey");
    easyRegisterRowLevelPermissionCheck(ReadSubstitutionRulePermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(UpdatePersonPermission.class, RowLevelAccessType.UPDATE, "personKey");
    // Person creation is checked through the account manager key, with SELECT access.
    easyRegisterRowLevelPermissionCheck(CreatePersonPermission.class, RowLevelAccessType.SELECT, "accountManagerKey");
  }

  @Override
  protected void initializeAdapters() {
    // Adapters are registered by class, not as instances.
    DomainRegistry.registerAdapter(PersonProcessFrameServerDomainAdapter.class);
    DomainRegistry.registerAdapter(PersonTimemachineServerDomainAdapter.class);
    DomainRegistry.registerAdapter(PersonAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(PersonTransferServerDomainAdapter.class);
  }

  @Override
  public String formatPersonLastFirstNameColumn(CoreBinds binds, BsiPerson_aliased person) {
    // Builds the text of a SQL CASE expression. When the first name is set, the column is the last
    // name, a comma, a space and the first name. Otherwise it is the last name alone, so no
    // dangling comma appears.
    return QL
        .caseWhen()
        .when(
            QL.isNotNull(person.firstName),
            binds.printf("%s, %s", person.lastName, person.firstName)
        )
        .otherwise(person.lastName)
        .toString();
  }

  @Override
  public QL.ISelectStatement getDefaultCompanyKeySelect(BsiPerson_aliased person) {
    // The aliases x0 to x6 must differ from each other and from the outer person alias, because
    // the fallback subselect is nested in this query and reads the same company-person, company
    // and role tables.
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("x0");
    BsiCompany_aliased company = new BsiCompany_aliased("x1");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("x2");

    // fallback: company of the person's default address
    BsiCompanyPerson_aliased addressCompanyPerson = new BsiCompanyPerson_aliased("x3");
    BsiCompany_aliased addressCompany = new BsiCompany_aliased("x4");
    BsiUcCompanyPersonRole_aliased addressRole = new BsiUcCompanyPersonRole_aliased("x5");
    // The fallback reads only the person's default addresses with the given channel. Each address
    // is tied to a company-person row by equal person and company keys, and the company must be
    // active with a display-name role. The fallback again needs exactly one distinct company;
    // otherwise HAVING removes its only group and it returns no row.
    BsiAddress_aliased address = new BsiAddress_aliased("x6");

    // Per person, the outer query counts distinct active companies linked through a display-name
    // role. With exactly one, max returns that single key. Links to companies 5 and 7, for
    // instance, give a count of 2 and fall through to the address subselect. A person with no
    // matching link forms no group, so the outer select returns no row.
    return QL
        .select(
            QL
                .caseWhen()
                // choose if only one company person found
                .when(
                    QL.eq(QL.countDistinct(companyPerson.companyKey), 1L),
                    QL.max(companyPerson.companyKey)
                )
                .otherwise(
                    QL
                        .select(QL.max(addressCompanyPerson.companyKey))
                        .from(addressCompanyPerson.TABLE)
                        .joinImplicit(addressCompanyPerson.joinCompany, addressCompany.ALIAS)
                        .joinImplicit(addressCompanyPerson.joinUcRole, addressRole.ALIAS)
                        .join(address.TABLE, QL.eq(address.itemKey, addressCompanyPerson.personKey), QL.eq(address.companyKey, addressCompanyPerson.companyKey))
                        .where(
                            QL.eq(addressCompanyPerson.personKey, person.key),
                            QL.eq(addressCompany.active, 1L),
                            QL.eq(addressRole.useForDisplayName, 1L),
                            QL.eq(address.channelUid, 113688L),
                            QL.eq(address.defaultAddress, 1L)
                        )
                        .groupBy(addressCompanyPerson.personKey)
                        // this subselect is only useful if exactly one company-person is found
                        .having(
                            QL.eq(QL.countDistinct(addressCompanyPerson.companyKey), 1L)
                        )
                )
        )
        .from(companyPerson.TABLE)
        .joinImplicit(companyPerson.joinCompany, company.ALIAS)
        .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
        .where(
            QL.eq(companyPerson.personKey, person.key),
            QL.eq(company.active, 1L),
            QL.eq(role.useForDisplayName, 1L)
        )
        .groupBy(companyPerson.personKey);
  }

  protected static class BsiPersonRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * UpdatePersonPermission fills both the second and the third permission slot.
     */
    public BsiPersonRowLevelConstraint() {
      super(BsiPerson.class, ReadPersonPermission.class, UpdatePersonPermission.class, UpdatePersonPermission.class);
    }

    @Override
    protected QL.ICondition createWrappedImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // createImpl ignores its alias parameter, so passing null gives the same condition as the
      // unwrapped path.
      return createImpl(accessType, null, keyAttribute, partitionUidAttribute, permissionName);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAliasUnused, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // A row passes when its key is 0, when it equals the bound :callingUser.userNr, or when the
      // permission level for the person is 100. Level 10 passes only if ownPersonCondition holds
      // for the key. Any other level yields 0 and fails the comparison with 1.
      return QL.or(
          QL.eq(keyAttribute, 0L),
          QL.eq(keyAttribute, ":callingUser.userNr"),
          QL.eq(
              1L,
              QL
                  .caseWhen(RowLevelUtility.helper().permissionLevelByPersonKey(keyAttribute, partitionUidAttribute, permissionName))
                  .when(100L, 1L)
                  .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownPersonCondition(keyAttribute), 1L).otherwise(0L))
                  .otherwise(0L)
          )
      );
    }
  }

  protected static class BsiPersonRelationRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPersonRelationRowLevelConstraint() {
      // Relations are guarded by the read, update and delete relation permissions.
      super(BsiPersonRelation.class, ReadRelationPermission.class, UpdateRelationPermission.class, DeleteRelationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The condition is built by the BsiPerson constraint, applied to the relation's personKey
      // column, so relation access follows the person rules for the same access type and
      // permission.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(tableAlias);

      // create constraint on the person foreign key
      return RowLevelUtility.constraintFor(BsiPerson.class).createConstraintOnForeignKey(accessType, personRelation.personKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiPersonInterestRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPersonInterestRowLevelConstraint() {
      // Interests are guarded by the read, update and delete interest permissions.
      super(BsiPersonInterest.class, ReadPersonInterestPermission.class, UpdatePersonInterestPermission.class, DeletePersonInterestPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // As with relations, the BsiPerson constraint is applied to the interest's personKey foreign
      // key.
      BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased(tableAlias);

      // create constraint on the person foreign key
      return RowLevelUtility.constraintFor(BsiPerson.class).createConstraintOnForeignKey(accessType, personInterest.personKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiPersonPartitionRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPersonPartitionRowLevelConstraint() {
      // Partitions reuse the person permissions, with UpdatePersonPermission given twice.
      super(BsiPersonPartition.class, ReadPersonPermission.class, UpdatePersonPermission.class, UpdatePersonPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Both parts must hold. The first is the user's partition condition on the row's
      // partitionUid. The second is the level check on that partition: level 100 admits the row,
      // level 10 admits it only when the row's personKey satisfies ownPersonCondition, and other
      // levels reject it.
      BsiPersonPartition_aliased personPartition = new BsiPersonPartition_aliased(tableAlias);

      // user must have access to the partition and a sufficient permission level on it
      return
          QL.and(
              RowLevelUtility.helper().userPartitionCondition(personPartition.partitionUid),
              QL.eq(
                  1L,
                  QL
                      .caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid(personPartition.partitionUid, permissionName))
                      .when(100L, 1L)
                      .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownPersonCondition(personPartition.personKey), 1L).otherwise(0L))
                      .otherwise(0L)
              )
          );
    }
  }
}
