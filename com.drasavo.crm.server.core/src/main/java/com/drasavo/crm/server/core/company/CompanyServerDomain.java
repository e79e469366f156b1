/*
 * Registers the company part of the CRM server: query builder parts, JPA entities with their
 * partitioning and row-level constraints, row-level permission checks, adapters, and code transfer
 * and export handlers. Each of these is set up in its own initialize hook, and each hook calls
 * super first. The class also builds company display names, either by handing plain strings to the
 * shared ICompanyDomain support or by composing query expressions over name columns. The nested
 * constraint classes turn a permission level into a query condition. The company constraint holds
 * the level logic, and the relation, figure, installed base, person role and target plan
 * constraints reuse it through foreign keys; target plan children go one step further through the
 * target plan constraint.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.company.code.CompanyTypeCodeExportHandler;
import com.drasavo.crm.server.core.company.code.CompanyTypeCodeTransferHandler;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole;
import com.drasavo.crm.server.core.company.person.CompanyPersonRoleCodeTransferHandler;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompanyList;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.company.relation.CompanyCompanyRelationAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlan;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanAnalysis;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanAnalysis_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanCompetitor;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanCompetitor_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanPerson;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanPerson_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanRedFlag;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanRedFlag_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlan_aliased;
import com.drasavo.crm.server.core.company.targetplan.BsiUcTargetPlanNextStep;
import com.drasavo.crm.server.core.company.targetplan.TargetPlanBuilderParts;
import com.drasavo.crm.server.core.company.targetplan.TargetPlanCodeTransferHandler;
import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.AbstractCompanyNameBoxData;
import com.drasavo.crm.shared.core.company.ChooseCompanyMainAccountManagerPermission;
import com.drasavo.crm.shared.core.company.CompanyDomainSupport;
import com.drasavo.crm.shared.core.company.CreateCompanyPermission;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.company.ReadFiguresPermission;
import com.drasavo.crm.shared.core.company.UpdateCompanyMainAccountManagerPermission;
import com.drasavo.crm.shared.core.company.UpdateCompanyPermission;
import com.drasavo.crm.shared.core.company.UpdateFiguresPermission;
import com.drasavo.crm.shared.core.company.UpdateMergeCompanyPermission;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.installedbase.CreateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.DeleteInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.ReadInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.UpdateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.company.person.ReadCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.person.UpdateCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.relation.ReadCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.company.relation.UpdateCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.company.targetplan.CreateTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.DeleteTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanMatrixCodeType;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Server-side company domain: the registration hooks wire the entities and permissions, and the
 * name methods serve ICompanyServerDomain callers.
 */
public class CompanyServerDomain extends AbstractServerDomain implements ICompanyServerDomain {

  /**
   * Default wiring uses CompanyDomainSupport as the shared support for the string-based name
   * methods.
   */
  public CompanyServerDomain() {
    this(new CompanyDomainSupport());
  }

  /**
   * Lets a subclass supply another ICompanyDomain; the parameter type means only an ICompanyDomain
   * can reach super from either constructor.
   */
  protected CompanyServerDomain(ICompanyDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the inherited support to ICompanyDomain so the name methods below can call
   * company-specific operations without casting each time.
   */
  @Override
  protected ICompanyDomain getDomainSupport() {
    return (ICompanyDomain) super.getDomainSupport();
  }

  /**
   * Runs super first so base builder parts are registered before the company ones.
   */
  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Registers every nested class declared in each holder class; a builder part added as a nested
    // class is picked up without changing this method.
    ServerDomainRegistry.registerBuilderParts(CompanyBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CompanyFinancialFigureBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CompanyTurnoverBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CompanyInstalledBaseBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TargetPlanBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Each registration names the entity, the property that places a row in a company partition, and
   * either a row-level constraint or none; super runs first so base entities exist before these.
   */
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // BsiCompanyList is partitioned through its joinItem property, while the change and token
    // entities below use itemKey; these names must match the entity properties exactly.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyList>(BsiCompanyList.class).accessCheckDefault().partitionByCompanyKey("joinItem").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanySegmentation>(BsiCompanySegmentation.class).accessCheckDefault().partitionByCompanyKey("companyKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyChange>(BsiCompanyChange.class).accessCheckDefault().partitionByCompanyKey("itemKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyCompanyList>(BsiCompanyCompanyList.class).accessCheckDefault().partitionByCompanyKey("companyKey").noRowLevelConstraint().build());
    // BsiCompany is keyed by its own key and carries the constraint that the relation, figure,
    // installed base, person role and target plan constraints delegate to, so changing it changes
    // what all of them allow.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompany>(BsiCompany.class).accessCheckDefault().partitionByCompanyKey("key").rowLevelConstraint(new BsiCompanyRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyToken>(BsiCompanyToken.class).accessCheckDefault().partitionByCompanyKey("itemKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyPerson>(BsiCompanyPerson.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiCompanyPersonRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyCompany>(BsiCompanyCompany.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiCompanyCompanyRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyFigure>(BsiCompanyFigure.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiCompanyFigureRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiInstalledBase>(BsiInstalledBase.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiInstalledBaseRowLevelConstraint()).build());
    // The partition entity is placed by its partitionUid property rather than a company key, which
    // matches its constraint checking partitionUid directly.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyPartition>(BsiCompanyPartition.class).accessCheckDefault().partitionByProperty("partitionUid").rowLevelConstraint(new BsiCompanyPartitionRowLevelConstraint()).build());
    // The three Uc entities here and below skip accessCheckDefault and are partitioned by a uid
    // property, unlike the rest, which are partitioned by a company key.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcCompany>(BsiUcCompany.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcCompanyPersonRole>(BsiUcCompanyPersonRole.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyImport>(BsiCompanyImport.class).accessCheckDefault().partitionByCompanyKey("companyKey").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTargetPlan>(BsiTargetPlan.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiTargetPlanRowLevelConstraint()).build());
    // Analysis, person and red flag rows are partitioned through the joinTargetPlan many-to-one
    // and then companyKey, while the competitor entity below uses companyKey on itself.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTargetPlanAnalysis>(BsiTargetPlanAnalysis.class).accessCheckDefault().partitionByManyToOneAndCompanyKey("joinTargetPlan", "companyKey").rowLevelConstraint(new BsiTargetPlanAnalysisRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTargetPlanCompetitor>(BsiTargetPlanCompetitor.class).accessCheckDefault().partitionByCompanyKey("companyKey").rowLevelConstraint(new BsiTargetPlanCompetitorRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTargetPlanPerson>(BsiTargetPlanPerson.class).accessCheckDefault().partitionByManyToOneAndCompanyKey("joinTargetPlan", "companyKey").rowLevelConstraint(new BsiTargetPlanPersonRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTargetPlanRedFlag>(BsiTargetPlanRedFlag.class).accessCheckDefault().partitionByManyToOneAndCompanyKey("joinTargetPlan", "companyKey").rowLevelConstraint(new BsiTargetPlanRedFlagRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcTargetPlanNextStep>(BsiUcTargetPlanNextStep.class).partitionByUidProperty("roleUid").noRowLevelConstraint().build());
  }

  /**
   * Maps each permission class to the access type it checks and the property names that carry the
   * row keys; super runs first so base checks are present.
   */
  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Read checks use SELECT against the key of the row being read, so here the permission is
    // evaluated per companyKey.
    easyRegisterRowLevelPermissionCheck(ReadCompanyPermission.class, RowLevelAccessType.SELECT, "companyKey");
    easyRegisterRowLevelPermissionCheck(ReadCompanyCompanyRelationPermission.class, RowLevelAccessType.SELECT, "companyCompanyRelationKey");
    // Create permissions check SELECT on the parent key, such as the company an installed base or
    // target plan would belong to, since the new row has no key yet.
    easyRegisterRowLevelPermissionCheck(CreateInstalledBasePermission.class, RowLevelAccessType.SELECT, "companyKey");
    easyRegisterRowLevelPermissionCheck(UpdateInstalledBasePermission.class, RowLevelAccessType.UPDATE, "installedBaseKey");
    easyRegisterRowLevelPermissionCheck(UpdateFiguresPermission.class, RowLevelAccessType.SELECT, "companyKey");
    // Properties with two keys name both sides, so a relation check covers the company and its
    // group company, and a merge check covers the old and new company.
    easyRegisterRowLevelPermissionCheck(UpdateCompanyCompanyRelationPermission.class, RowLevelAccessType.SELECT, "companyKey", "groupKey");
    easyRegisterRowLevelPermissionCheck(ReadFiguresPermission.class, RowLevelAccessType.SELECT, "companyKey");
    easyRegisterRowLevelPermissionCheck(CreateCompanyPermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(ChooseCompanyMainAccountManagerPermission.class, RowLevelAccessType.SELECT, "userKey");
    // The merge check uses UPDATE on both company keys, while the other two-key checks use SELECT.
    easyRegisterRowLevelPermissionCheck(UpdateMergeCompanyPermission.class, RowLevelAccessType.UPDATE, "oldCompanyKey", "newCompanyKey");
    easyRegisterRowLevelPermissionCheck(UpdateCompanyMainAccountManagerPermission.class, RowLevelAccessType.SELECT, "companyKey");
    easyRegisterRowLevelPermissionCheck(DeleteInstalledBasePermission.class, RowLevelAccessType.DELETE, "installedBaseKey");
    easyRegisterRowLevelPermissionCheck(ReadCompanyPersonRolePermission.class, RowLevelAccessType.SELECT, "companyKey", "personKey");
    easyRegisterRowLevelPermissionCheck(UpdateCompanyPersonRolePermission.class, RowLevelAccessType.SELECT, "companyKey", "personKey");
    easyRegisterRowLevelPermissionCheck(ReadInstalledBasePermission.class, RowLevelAccessType.SELECT, "installedBaseKey");
    easyRegisterRowLevelPermissionCheck(UpdateCompanyPermission.class, RowLevelAccessType.UPDATE, "companyKey");
    easyRegisterRowLevelPermissionCheck(ReadTargetPlanPermission.class, RowLevelAccessType.SELECT, "targetPlanKey");
    easyRegisterRowLevelPermissionCheck(DeleteTargetPlanPermission.class, RowLevelAccessType.DELETE, "targetPlanKey");
    easyRegisterRowLevelPermissionCheck(UpdateTargetPlanPermission.class, RowLevelAccessType.UPDATE, "targetPlanKey");
    easyRegisterRowLevelPermissionCheck(CreateTargetPlanPermission.class, RowLevelAccessType.SELECT, "companyKey");
  }

  /**
   * Registers adapters with DomainRegistry, then code handlers with ServerDomainRegistry; super
   * runs first so base adapters are in place.
   */
  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    DomainRegistry.registerAdapter(CompanyProcessFrameServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CompanyTimemachineServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CompanyAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CompanyCompanyRelationAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CompanyTransferServerDomainAdapter.class);
    // Transfer handlers are keyed by code type class, and the export handler below is keyed by the
    // code type ID instead.
    ServerDomainRegistry.registerCodeTransferHandler(CompanyPersonRoleCodeType.class, CompanyPersonRoleCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CompanyTypeCodeType.class, CompanyTypeCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(TargetPlanMatrixCodeType.class, TargetPlanCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeExportHandler(CompanyTypeCodeType.ID, CompanyTypeCodeExportHandler.class);
  }

  /**
   * String-based name variants delegate straight to the domain support and add no logic of their
   * own.
   */
  @Override
  public String getCompanyNameMultiLined(String... names) {
    return getDomainSupport().getCompanyNameMultiLined(names);
  }

  @Override
  public String getCompanyNameSingleLined(String... names) {
    return getDomainSupport().getCompanyNameSingleLined(names);
  }

  @Override
  public String getCompanyNameSingleLined(AbstractCompanyNameBoxData companyNameBoxData) {
    return getDomainSupport().getCompanyNameSingleLined(companyNameBoxData);
  }

  /**
   * Builds a query expression rather than a Java string: the three name columns are joined with
   * single spaces, cast to a string and right-trimmed. With name1 Acme and name2, name3 rendering
   * as empty text, "Acme  " trims to "Acme". An empty name2 between Acme and Ltd still leaves
   * "Acme  Ltd" with two spaces.
   */
  @Override
  public String getCompanyNameSingleLined(BsiCompany_aliased company, CoreBinds binds) {
    return QL.rtrim(QL.castString(binds.printf("%s %s %s", company.name1, company.name2, company.name3)));
  }

  /**
   * Same space-joined, right-trimmed expression as the company variant, but over the three company
   * name columns of an import row.
   */
  @Override
  public String getCompanyNameSingleLined(BsiImportData_aliased importData, CoreBinds binds) {
    return QL.rtrim(QL.castString(binds.printf("%s %s %s", importData.companyName1, importData.companyName2, importData.companyName3)));
  }

  /**
   * Same expression shape as the single-line company variant, with a newline between the three
   * name columns instead of a space.
   */
  @Override
  public String getCompanyNameMultiLined(BsiCompany_aliased company, CoreBinds binds) {
    return QL.rtrim(QL.castString(binds.printf("%s\n%s\n%s", company.name1, company.name2, company.name3)));
  }

  /**
   * Constraint for BsiCompany rows that the other company-bound constraints reuse through
   * createConstraintOnForeignKey.
   */
  protected static class BsiCompanyRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyRowLevelConstraint() {
      // Passes read, update, update: the update permission fills the last two slots, where the
      // installed base and target plan constraints pass a delete permission.
      super(BsiCompany.class, ReadCompanyPermission.class, UpdateCompanyPermission.class, UpdateCompanyPermission.class);
    }

    /**
     * Forwards to createImpl with a null alias, so the wrapped and unwrapped forms yield the same
     * condition.
     */
    @Override
    protected QL.ICondition createWrappedImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // the constraint works on the key attribute directly and needs no table alias
      return createImpl(accessType, null, keyAttribute, partitionUidAttribute, permissionName);
    }

    /**
     * Trace for a user with level 10 and a row for another company: the inner case yields 0, the
     * outer case yields 0, and 1 = 0 is false, so only a row with key 0 passes. Any level other
     * than 100 or 10, such as 0, falls to otherwise 0 in the same way.
     */
    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAliasUnused, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // key 0 is always accessible; level 100 grants access to all companies, level 10 only to the own company
      return QL.or(QL.eq(keyAttribute, 0L),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByCompanyKey(keyAttribute, partitionUidAttribute, permissionName))
              .when(100L, 1L)
              .when(10L, QL.caseWhen()
                  .when(RowLevelUtility.helper().ownCompanyCondition(keyAttribute), 1L)
                  .otherwise(0L))
              .otherwise(0L)));
    }
  }

  /**
   * Relation rows join two companies, so both ends are checked.
   */
  protected static class BsiCompanyCompanyRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyCompanyRowLevelConstraint() {
      super(BsiCompanyCompany.class, ReadCompanyCompanyRelationPermission.class, UpdateCompanyCompanyRelationPermission.class,
          UpdateCompanyCompanyRelationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCompanyCompany_aliased companyCompany = new BsiCompanyCompany_aliased(tableAlias);
      // Both foreign keys must pass the company constraint. A relation from a visible company to a
      // hidden group company is excluded, because AND needs both sides. The caller's access type,
      // partition attribute and permission name pass through unchanged.
      return QL.and(
          RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, companyCompany.companyKey, partitionUidAttribute, permissionName),
          RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, companyCompany.groupCompanyKey, partitionUidAttribute, permissionName));
    }
  }

  /**
   * Figure rows have no level logic of their own; their visibility follows the owning company.
   */
  protected static class BsiCompanyFigureRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyFigureRowLevelConstraint() {
      super(BsiCompanyFigure.class, ReadFiguresPermission.class, UpdateFiguresPermission.class, UpdateFiguresPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCompanyFigure_aliased companyFigure = new BsiCompanyFigure_aliased(tableAlias);
      // Applies the company constraint to companyKey of the aliased figure row; the figure's own
      // key attribute is not used.
      return RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, companyFigure.companyKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Constraint for partition rows, built on partition uid rather than on a company key; it reads
   * the read and update permissions the same way the company constraint does.
   */
  protected static class BsiCompanyPartitionRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyPartitionRowLevelConstraint() {
      super(BsiCompanyPartition.class, ReadCompanyPermission.class, UpdateCompanyPermission.class, UpdateCompanyPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCompanyPartition_aliased companyPartition = new BsiCompanyPartition_aliased(tableAlias);
      // Uses the aliased row's partitionUid and companyKey and ignores the keyAttribute and
      // partitionUidAttribute parameters. The row must satisfy the user partition condition and
      // reach level 100, or level 10 for the own company. Unlike the company constraint, there is
      // no key 0 shortcut, so a row outside the user's partitions fails whatever its level.
      return QL.and(RowLevelUtility.helper().userPartitionCondition(companyPartition.partitionUid),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid(companyPartition.partitionUid, permissionName))
              .when(100L, 1L)
              .when(10L, QL.caseWhen()
                  .when(RowLevelUtility.helper().ownCompanyCondition(companyPartition.companyKey), 1L)
                  .otherwise(0L))
              .otherwise(0L)));
    }
  }

  /**
   * Person role rows link a company to a person, so both linked records must be accessible.
   */
  protected static class BsiCompanyPersonRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCompanyPersonRowLevelConstraint() {
      super(BsiCompanyPerson.class, ReadCompanyPersonRolePermission.class, UpdateCompanyPersonRolePermission.class, UpdateCompanyPersonRolePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(tableAlias);
      // ANDs the company constraint on companyKey with the person constraint on personKey, so a
      // role is hidden as soon as either its company or its person is not accessible for the
      // access type.
      return QL.and(
          RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, companyPerson.companyKey, partitionUidAttribute, permissionName),
          RowLevelUtility.constraintFor(BsiPerson.class).createConstraintOnForeignKey(accessType, companyPerson.personKey, partitionUidAttribute, permissionName));
    }
  }

  /**
   * Installed base rows follow their company; the read, update and delete permissions are passed
   * through to the company constraint as the permission name.
   */
  protected static class BsiInstalledBaseRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiInstalledBaseRowLevelConstraint() {
      super(BsiInstalledBase.class, ReadInstalledBasePermission.class, UpdateInstalledBasePermission.class, DeleteInstalledBasePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiInstalledBase_aliased installedBase = new BsiInstalledBase_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, installedBase.companyKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Target plan rows follow their company, and the four target plan child constraints below reuse
   * this one.
   */
  protected static class BsiTargetPlanRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTargetPlanRowLevelConstraint() {
      super(BsiTargetPlan.class, ReadTargetPlanPermission.class, UpdateTargetPlanPermission.class, DeleteTargetPlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTargetPlan_aliased targetPlan = new BsiTargetPlan_aliased(tableAlias);
      // A target plan row passes exactly when its companyKey passes the company constraint with
      // the same access type and permission name.
      return RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, targetPlan.companyKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Analysis rows go through the target plan constraint, which goes through the company
   * constraint, so visibility depends on the plan's company two steps away.
   */
  protected static class BsiTargetPlanAnalysisRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTargetPlanAnalysisRowLevelConstraint() {
      super(BsiTargetPlanAnalysis.class, ReadTargetPlanPermission.class, UpdateTargetPlanPermission.class, DeleteTargetPlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTargetPlanAnalysis_aliased targetPlanAnalysis = new BsiTargetPlanAnalysis_aliased(tableAlias);
      // Checks targetPlanKey against BsiTargetPlan; changing the target plan constraint changes
      // this result as well.
      return RowLevelUtility.constraintFor(BsiTargetPlan.class).createConstraintOnForeignKey(accessType, targetPlanAnalysis.targetPlanKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Competitor rows are checked through their target plan, even though their partitioning uses
   * companyKey directly.
   */
  protected static class BsiTargetPlanCompetitorRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTargetPlanCompetitorRowLevelConstraint() {
      super(BsiTargetPlanCompetitor.class, ReadTargetPlanPermission.class, UpdateTargetPlanPermission.class, DeleteTargetPlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTargetPlanCompetitor_aliased targetPlanCompetitor = new BsiTargetPlanCompetitor_aliased(tableAlias);
      // Same chain as the analysis constraint: competitor, then target plan, then company, all
      // with the caller's access type and permission name.
      return RowLevelUtility.constraintFor(BsiTargetPlan.class).createConstraintOnForeignKey(accessType, targetPlanCompetitor.targetPlanKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Person rows on a target plan are checked through the plan only, without the person constraint
   * that the company person role constraint adds.
   */
  protected static class BsiTargetPlanPersonRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTargetPlanPersonRowLevelConstraint() {
      super(BsiTargetPlanPerson.class, ReadTargetPlanPermission.class, UpdateTargetPlanPermission.class, DeleteTargetPlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTargetPlanPerson_aliased targetPlanPerson = new BsiTargetPlanPerson_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiTargetPlan.class).createConstraintOnForeignKey(accessType, targetPlanPerson.targetPlanKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Red flag rows follow their target plan through targetPlanKey, with the same read, update and
   * delete permissions as the other target plan children.
   */
  protected static class BsiTargetPlanRedFlagRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTargetPlanRedFlagRowLevelConstraint() {
      super(BsiTargetPlanRedFlag.class, ReadTargetPlanPermission.class, UpdateTargetPlanPermission.class, DeleteTargetPlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTargetPlanRedFlag_aliased targetPlanRedFlag = new BsiTargetPlanRedFlag_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiTargetPlan.class).createConstraintOnForeignKey(accessType, targetPlanRedFlag.targetPlanKey, partitionUidAttribute, permissionName);
    }
  }
}
