/*
 * Sets up the server side of the business domain: query-builder parts, JPA entities with their
 * partition and row-level rules, mappings from permissions to rows, adapters, and handlers for
 * code transfer and export. The query-builder, entity and row-level overrides first call the
 * superclass and then add business registrations through static calls on ServerDomainRegistry or
 * DomainRegistry. Row access to a business is decided by BsiBusinessRowLevelConstraint, which
 * combines the user's partition with a permission level. The dependent tables with a constraint
 * join through their businessKey to that same rule, so such a child row follows its parent
 * business. A custom evaluator decides DbMosBusinessPermission by checking a phase schema uid, a
 * single business, or the current user's linked businesses with SQL92 queries.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanEvaluation;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanEvaluation_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiUcCapturePlanBusiness;
import com.drasavo.crm.server.core.business.captureplan.BsiUcCapturePlanCompany;
import com.drasavo.crm.server.core.business.captureplan.BsiUcCapturePlanPerson;
import com.drasavo.crm.server.core.business.code.BusinessStatusCodeTransferHandler;
import com.drasavo.crm.server.core.business.code.BusinessTypeCodeExportHandler;
import com.drasavo.crm.server.core.business.code.BusinessTypeCodeTransferHandler;
import com.drasavo.crm.server.core.business.code.CapturePlanCodeTransferHandler;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct;
import com.drasavo.crm.server.core.business.product.BsiBusinessProductList;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.product.BsiUcProductLanguage;
import com.drasavo.crm.server.core.business.product.BusinessProductAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.business.role.BusinessRoleCodeExportHandler;
import com.drasavo.crm.server.core.business.role.BusinessRoleCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.attribute.AttributeDependentCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.code.BusinessProductCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessAttributeCodeType;
import com.drasavo.crm.shared.core.business.BusinessDomainSupport;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.CreateBusinessPermission;
import com.drasavo.crm.shared.core.business.DbMosBusinessPermission;
import com.drasavo.crm.shared.core.business.DeleteBusinessPermission;
import com.drasavo.crm.shared.core.business.IBusinessDomain;
import com.drasavo.crm.shared.core.business.ReadAlternativesPermission;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.business.UpdateBusinessPermission;
import com.drasavo.crm.shared.core.business.UpdateMergeBusinessPermission;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanSwotCodeType;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanPermission;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanPermission;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.delivery.CreateDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.DeleteDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.ReadDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.UpdateDeliveryPermission;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.business.product.CreateBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.DeleteBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.UpdateBusinessProductPermission;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.ReadBusinessRolePermission;
import com.drasavo.crm.shared.core.business.role.UpdateBusinessRolePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * The class keeps no fields of its own; everything it sets up is handed to the static registries
 * from inside the initialize hooks.
 */
public class BusinessServerDomain extends AbstractServerDomain implements IBusinessServerDomain {

  /**
   * Default wiring that uses a fresh BusinessDomainSupport as the domain description.
   */
  public BusinessServerDomain() {
    this(new BusinessDomainSupport());
  }

  /**
   * Lets subclasses supply another IBusinessDomain; because only that type is accepted here, the
   * cast in getDomainSupport holds as long as the superclass returns what it was given.
   */
  protected BusinessServerDomain(IBusinessDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the inherited getter so business code can use IBusinessDomain members without casting
   * at each call site.
   */
  @Override
  protected IBusinessDomain getDomainSupport() {
    return (IBusinessDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses yields every class nested in each holder, so a new builder part is
    // registered simply by nesting it in one of these four holders.
    ServerDomainRegistry.registerBuilderParts(BusinessBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(BusinessProductBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(BusinessDeliveryBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(BusinessReportBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Each chain ends in build(); the partition step says how the owning partition uid is reached
   * from a row, and the row-level step says which constraint, if any, filters rows.
   */
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // BsiBusiness is the root entity: its own partitionUid property is the partition, and its
    // constraint is the one that the constraints of the dependent entities delegate to.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusiness.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiBusinessRowLevelConstraint())
        .build());
    // Change, list, token and product-list rows reach the partition through joinItem instead of
    // joinBusiness and carry no row-level constraint, so only the partition and the default access
    // check limit them.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessChange.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
    // Role, phase, product, status, delivery and capture-plan rows follow joinBusiness to the
    // business partitionUid and use a constraint keyed on their businessKey.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessCompany.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiBusinessCompanyRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessPerson.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiBusinessPersonRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessPhase.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiBusinessPhaseRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessProduct.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiBusinessProductRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessProductList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessStatus.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiBusinessStatusRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessToken.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiDelivery.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiDeliveryRowLevelConstraint())
        .build());
    // Phase group roles are not partitioned, and this chain names neither a row-level constraint
    // nor noRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessPhaseGroupRole.class)
        .accessCheckDefault()
        .noPartition()
        .build());
    // Product languages get their partition from the uid held in productUid.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcProductLanguage.class)
        .accessCheckDefault()
        .partitionByUidProperty("productUid")
        .noRowLevelConstraint()
        .build());
    // The BsiUc code-table entities skip accessCheckDefault and are partitioned by the uid in
    // their key property.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcBusiness.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcBusinessRole.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcBusinessStatus.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcProduct.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCapturePlanCategory.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiCapturePlanCategoryRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCapturePlanEvaluation.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiCapturePlanEvaluationRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCapturePlanInfluence.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiCapturePlanInfluenceRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCapturePlanRedFlag.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiCapturePlanRedFlagRowLevelConstraint())
        .build());
    // The capture-plan code-table entities are partitioned by the uid in swotUid.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCapturePlanBusiness.class)
        .partitionByUidProperty("swotUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCapturePlanCompany.class)
        .partitionByUidProperty("swotUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCapturePlanPerson.class)
        .partitionByUidProperty("swotUid")
        .noRowLevelConstraint()
        .build());
    // The role view has no default access check, no partition and no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiBusinessRoleView.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());
  }

  /**
   * Each easyRegister call ties a permission class to an access type and to the permission
   * properties that hold the keys to check.
   */
  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    easyRegisterRowLevelPermissionCheck(ReadCapturePlanPermission.class, RowLevelAccessType.SELECT, "businessKey");
    // Several permissions that change data (product create, update and delete, role and
    // capture-plan update, business and delivery create) are mapped to SELECT; only the delivery
    // and business update and delete permissions and the merge use UPDATE or DELETE.
    easyRegisterRowLevelPermissionCheck(UpdateBusinessProductPermission.class, RowLevelAccessType.SELECT, "businessKey");
    // Delivery read, update and delete name deliveryKey, while CreateDeliveryPermission further
    // down names businessKey.
    easyRegisterRowLevelPermissionCheck(DeleteDeliveryPermission.class, RowLevelAccessType.DELETE, "deliveryKey");
    easyRegisterRowLevelPermissionCheck(ReadAlternativesPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(UpdateDeliveryPermission.class, RowLevelAccessType.UPDATE, "deliveryKey");
    // The merge permission lists two properties, so both oldBusinessKey and newBusinessKey are
    // handed to the UPDATE check.
    easyRegisterRowLevelPermissionCheck(UpdateMergeBusinessPermission.class, RowLevelAccessType.UPDATE, "oldBusinessKey", "newBusinessKey");
    easyRegisterRowLevelPermissionCheck(ReadBusinessProductPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(CreateBusinessProductPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(DeleteBusinessProductPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(ReadDeliveryPermission.class, RowLevelAccessType.SELECT, "deliveryKey");
    easyRegisterRowLevelPermissionCheck(CreateDeliveryPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(UpdateBusinessRolePermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(ReadBusinessRolePermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(DeleteBusinessPermission.class, RowLevelAccessType.DELETE, "businessKey");
    easyRegisterRowLevelPermissionCheck(ReadBusinessPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(UpdateBusinessPermission.class, RowLevelAccessType.UPDATE, "businessKey");
    // Creating a business is checked against personKey rather than a business key.
    easyRegisterRowLevelPermissionCheck(CreateBusinessPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(UpdateCapturePlanPermission.class, RowLevelAccessType.SELECT, "businessKey");

    // DbMosBusinessPermission gets its own evaluator because its result depends on a phase schema
    // uid as well as a business key, which a plain key mapping cannot express.
    ServerDomainRegistry.registerRowLevelPermissionCheck(DbMosBusinessPermission.class, new IRowLevelPermissionEvaluator<DbMosBusinessPermission>() {

      @Override
      public Boolean evaluate(DbMosBusinessPermission permission) throws ProcessingException {
        // The primitive result is autoboxed, so this evaluator returns TRUE or FALSE and never
        // null; the permission's simple class name is passed along with its two properties.
        return checkBusinessAndPhaseSchema(
            permission.getClass().getSimpleName(),
            permission.getBusinessKey(),
            permission.getPhaseSchemaUid());
      }
    });
  }

  /**
   * This method checks if the provided permission can be used with the
   * provided businessKey or phaseSchemaUid arguments. - In the case of a
   * phaseSchemaUid argument the method will return true if the phaseSchemaUid
   * is equal to DBMOSPhasenCode Uid. - In the case of a businessKey argument
   * and a missing phaseSchemaUid argument the method will return true if the
   * provided businessKey is a dbmos business. - In the case of a missing
   * businessKey and phaseSchemaUid argument the method will return true,
   * if at least one dbmos business relation exists for the current user
   * person.
   *
   * @param permissionName
   *          the permission name
   * @param businessKey
   *          the business key
   * @param phaseSchemaUid
   *          the phase schema uid
   * @return true if the provided permission can be used with the
   *         provided businessKey or phaseSchemaUid arguments
   * @throws ProcessingException
   */
  private boolean checkBusinessAndPhaseSchema(String permissionName, BusinessKey businessKey, Uid phaseSchemaUid) throws ProcessingException {
    // The branches are exclusive and ordered: a non-null phaseSchemaUid decides on its own, even
    // when businessKey is also set, and businessKey is consulted only when no uid is given; with
    // both null the current user's businesses are searched. Example: DBMOSPhasenCode.UID with any
    // business key gives true, and any other non-null uid gives false without a query.
    if (phaseSchemaUid != null) {
      // CompareUtility.equals is used for the uid comparison; phaseSchemaUid is already known to
      // be non-null here.
      return CompareUtility.equals(phaseSchemaUid, TicketPhaseCodeType.DBMOSPhasenCode.UID);
    }
    else if (businessKey != null) {
      // CoreBinds collects bind values while the SQL text is built: setBusinessKey records the key
      // and returns the placeholder appended to the string, and applyQueryParameters then binds
      // what was recorded onto the finished query, so the setter must run during string building.
      CoreBinds bmap = new CoreBinds();
      // SELECT 1 tests only for existence; a non-null uniqueResult means the business with this
      // key has rootTicketPhaseUid equal to the fixed uid. Table and columns are written as plain
      // text here, while the branch below uses aliased entity objects.
      if (bmap.applyQueryParameters(JPA.createSQL92Query(new StringBuilder(" SELECT 1 ")
          .append(" FROM   BsiBusiness ")
          .append("WHERE  key=").append(bmap.setBusinessKey(businessKey))
          .append(" AND    ")
          .append("rootTicketPhaseUid")
          .append("=").append(204864499).toString()))
          .uniqueResult() != null) {
        return true;
      }

      // No matching row, including a key that does not exist, yields false.
      return false;
    }

    // With neither argument, the check becomes whether the logged-in user's person is linked to
    // any business with that same root phase uid.
    CoreBinds bmap = new CoreBinds();
    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    BsiBusinessPerson_aliased bp = new BsiBusinessPerson_aliased("bp");
    // b.joinBusinessPersons walks from the business to its person rows, aliased as bp so that
    // bp.personKey can be filtered; the person key comes from AbstractCoreServerSession.get(), so
    // this branch needs a current core server session.
    if (bmap.applyQueryParameters(JPA.createSQL92Query(new StringBuilder(" SELECT 1 ")
        .append(" FROM   ")
        .append(b)
        .append(" JOIN   ")
        .append(b.joinBusinessPersons)
        .append(" AS ").append(bp.ALIAS)
        .append(" WHERE  ")
        .append(bp.personKey)
        .append("=").append(bmap.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey()))
        .append(" AND    ")
        .append(b.rootTicketPhaseUid)
        .append("=").append(204864499).toString()))
        .uniqueResult() != null) {
      return true;
    }

    return false;
  }

  /**
   * Registers the server domain adapter classes first, then the handlers for business code types.
   */
  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(BusinessProcessFrameServerDomainAdapter.class);
    DomainRegistry.registerAdapter(BusinessTimemachineServerDomainAdapter.class);
    DomainRegistry.registerAdapter(BusinessAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(BusinessProductAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(BusinessTimemachineServerDomainAdapter.class);

    // Each code type is mapped to the handler class that transfers its codes; business attribute
    // codes use the attribute-dependent handler from the configuration package.
    ServerDomainRegistry.registerCodeTransferHandler(BusinessAttributeCodeType.class, AttributeDependentCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(BusinessProductCodeType.class, BusinessProductCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(BusinessRoleCodeType.class, BusinessRoleCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(BusinessStatusCodeType.class, BusinessStatusCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(BusinessTypeCodeType.class, BusinessTypeCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CapturePlanSwotCodeType.class, CapturePlanCodeTransferHandler.class);
    // Export handlers are registered under numeric ids rather than code-type classes.
    ServerDomainRegistry.registerCodeExportHandler(71098L, BusinessRoleCodeExportHandler.class);
    ServerDomainRegistry.registerCodeExportHandler(107813L, BusinessTypeCodeExportHandler.class);
  }

  /**
   * Base rule for business rows; every constraint class below that is keyed on a business
   * delegates to it, so changing it changes access to all of them.
   */
  protected static class BsiBusinessRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessRowLevelConstraint() {
      // Passes the read, update and delete permission classes for business rows.
      super(BsiBusiness.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    /**
     * The condition does not vary with the access type; permissionName selects which permission
     * level is looked up for the row's partition.
     */
    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBusiness_aliased business = new BsiBusiness_aliased(tableAlias);
      // The row passes only if it lies in a partition of the user AND the CASE yields 1. Worked
      // cases: level 100 gives 1, so any business in the partition is kept; level 10 gives 1 only
      // when ownBusinessCondition holds for business.key, otherwise 0; any other level value gives
      // 0 and the row is dropped.
      QL.ICondition whereClause = QL.and(
          RowLevelUtility.helper().userPartitionCondition(business.partitionUid),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid(business.partitionUid, permissionName))
              .when(100L, 1L)
              .when(10L, QL.caseWhen()
                  .when(RowLevelUtility.helper().ownBusinessCondition(business.key), 1L)
                  .otherwise(0L))
              .otherwise(0L)));

      return whereClause;
    }
  }

  /**
   * Company roles of a business are filtered by the rule of the business they belong to.
   */
  protected static class BsiBusinessCompanyRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessCompanyRowLevelConstraint() {
      // UpdateBusinessRolePermission fills both of the last two positions, where the business
      // constraint passes DeleteBusinessPermission in the third.
      super(BsiBusinessCompany.class, ReadBusinessRolePermission.class, UpdateBusinessRolePermission.class, UpdateBusinessRolePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(tableAlias);
      // Builds the business constraint against this row's businessKey as a foreign key, passing
      // the incoming access type, partition attribute and permission name through unchanged, so a
      // company-role row is allowed exactly when its business would be.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          businessCompany.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Person roles use the same role permissions as company roles and the same delegation by
   * businessKey.
   */
  protected static class BsiBusinessPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessPersonRowLevelConstraint() {
      super(BsiBusinessPerson.class, ReadBusinessRolePermission.class, UpdateBusinessRolePermission.class, UpdateBusinessRolePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          businessPerson.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Phase rows reuse the business read, update and delete permissions, so they are checked with
   * the same permissions as the business itself.
   */
  protected static class BsiBusinessPhaseRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessPhaseRowLevelConstraint() {
      super(BsiBusinessPhase.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased phase table supplies the businessKey column that ties each phase row to its
      // business.
      BsiBusinessPhase_aliased businessPhase = new BsiBusinessPhase_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          businessPhase.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Product rows carry their own read, update and delete permissions, but row visibility still
   * comes from the parent business through businessKey.
   */
  protected static class BsiBusinessProductRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessProductRowLevelConstraint() {
      super(BsiBusinessProduct.class, ReadBusinessProductPermission.class, UpdateBusinessProductPermission.class, DeleteBusinessProductPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBusinessProduct_aliased businessProduct = new BsiBusinessProduct_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          businessProduct.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Status rows, like phases, are checked with the business permissions and filtered through their
   * business.
   */
  protected static class BsiBusinessStatusRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiBusinessStatusRowLevelConstraint() {
      super(BsiBusinessStatus.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiBusinessStatus_aliased businessStatus = new BsiBusinessStatus_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          businessStatus.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Delivery rows use the delivery permission classes and are filtered by the business they
   * reference.
   */
  protected static class BsiDeliveryRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiDeliveryRowLevelConstraint() {
      super(BsiDelivery.class, ReadDeliveryPermission.class, UpdateDeliveryPermission.class, DeleteDeliveryPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The delivery's businessKey, not deliveryKey, is the column used for the row filter.
      BsiDelivery_aliased delivery = new BsiDelivery_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          delivery.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Capture-plan categories pass UpdateCapturePlanPermission in both of the last two positions, as
   * the other capture-plan constraints do.
   */
  protected static class BsiCapturePlanCategoryRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCapturePlanCategoryRowLevelConstraint() {
      super(BsiCapturePlanCategory.class, ReadCapturePlanPermission.class, UpdateCapturePlanPermission.class, UpdateCapturePlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCapturePlanCategory_aliased capturePlanCategory = new BsiCapturePlanCategory_aliased(tableAlias);
      // Delegates to the business constraint on the category's businessKey.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          capturePlanCategory.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Capture-plan evaluations are filtered through their business like the categories.
   */
  protected static class BsiCapturePlanEvaluationRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCapturePlanEvaluationRowLevelConstraint() {
      super(BsiCapturePlanEvaluation.class, ReadCapturePlanPermission.class, UpdateCapturePlanPermission.class, UpdateCapturePlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCapturePlanEvaluation_aliased capturePlanEvaluation = new BsiCapturePlanEvaluation_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          capturePlanEvaluation.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Capture-plan influences follow the same business-keyed rule and permissions.
   */
  protected static class BsiCapturePlanInfluenceRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCapturePlanInfluenceRowLevelConstraint() {
      super(BsiCapturePlanInfluence.class, ReadCapturePlanPermission.class, UpdateCapturePlanPermission.class, UpdateCapturePlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCapturePlanInfluence_aliased capturePlanInfluence = new BsiCapturePlanInfluence_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          capturePlanInfluence.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }

  /**
   * Capture-plan red flags follow the same business-keyed rule and permissions.
   */
  protected static class BsiCapturePlanRedFlagRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCapturePlanRedFlagRowLevelConstraint() {
      super(BsiCapturePlanRedFlag.class, ReadCapturePlanPermission.class, UpdateCapturePlanPermission.class, UpdateCapturePlanPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute,
        CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCapturePlanRedFlag_aliased capturePlanRedFlag = new BsiCapturePlanRedFlag_aliased(tableAlias);
      // As with the other dependents, the access type and permission name go to the business
      // constraint unchanged, with this row's businessKey as the foreign key.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(
          accessType,
          capturePlanRedFlag.businessKey,
          partitionUidAttribute,
          permissionName);
    }
  }
}
