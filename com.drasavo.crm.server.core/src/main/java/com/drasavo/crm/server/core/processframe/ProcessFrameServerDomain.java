/*
 * Sets up the process frame domain on the server: it registers the case frame entities, their
 * row-level SQL constraints, the row-level permission checks and the query builder parts. Steps,
 * items and the stats view take their access from the parent case frame by applying its constraint
 * to their foreign key. Deleting a case frame is allowed either through normal partition
 * permission or when the frame has no items of type id 108596, which is checked both in SQL and,
 * for the delete permission, by a count query. Data and parameter objects come from the domain
 * support object passed to the constructor.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.DeleteCaseFramePermission;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.processframe.ProcessFrameDomainSupport;
import com.drasavo.crm.shared.core.processframe.ReadCaseFramePermission;
import com.drasavo.crm.shared.core.processframe.UpdateCaseFramePermission;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ProcessFrameServerDomain extends AbstractServerDomain implements IProcessFrameServerDomain {

  /**
   * Limits stats view rows to those whose case frame passes the case frame constraint for the same
   * access type.
   */
  protected static class BsiCaseFrameStatsViewRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCaseFrameStatsViewRowLevelConstraint() {
      super(BsiCaseFrameStatsView.class, ReadCaseFramePermission.class, UpdateCaseFramePermission.class, DeleteCaseFramePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCaseFrameStatsView_aliased caseFrameStatsView = new BsiCaseFrameStatsView_aliased(tableAlias);

      // The view's own key is passed as the foreign key into the case frame constraint, so a view
      // row is visible only when its case frame is.
      return RowLevelUtility.constraintFor(BsiCaseFrame.class).createConstraintOnForeignKey(accessType, caseFrameStatsView.key, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiCaseFrameStepRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCaseFrameStepRowLevelConstraint() {
      super(BsiCaseFrameStep.class, ReadCaseFramePermission.class, UpdateCaseFramePermission.class, DeleteCaseFramePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCaseFrameStep_aliased caseFrameStep = new BsiCaseFrameStep_aliased(tableAlias);
      // Access to a step follows its case frame through the step's caseFrameKey column.
      return RowLevelUtility.constraintFor(BsiCaseFrame.class).createConstraintOnForeignKey(accessType, caseFrameStep.caseFrameKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiCaseFrameItemRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCaseFrameItemRowLevelConstraint() {
      super(BsiCaseFrameItem.class, ReadCaseFramePermission.class, UpdateCaseFramePermission.class, DeleteCaseFramePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCaseFrameItem_aliased caseFrameItem = new BsiCaseFrameItem_aliased(tableAlias);
      // Access to an item follows its case frame through the item's caseFrameKey column.
      return RowLevelUtility.constraintFor(BsiCaseFrame.class).createConstraintOnForeignKey(accessType, caseFrameItem.caseFrameKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiCaseFrameRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCaseFrameRowLevelConstraint() {
      super(BsiCaseFrame.class, ReadCaseFramePermission.class, UpdateCaseFramePermission.class, DeleteCaseFramePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The subquery uses the fixed alias "cfi__", which must differ from the outer table alias
      // for the correlation to the frame key to hold.
      BsiCaseFrame_aliased caseFrame = new BsiCaseFrame_aliased(tableAlias);
      // For access types other than DELETE this stays null when passed as the second operand of
      // the OR below.
      QL.ICondition additionalDeleteCondition = null;
      if (accessType == RowLevelAccessType.DELETE) {
        // case frames without items of type 108596 may always be deleted
        BsiCaseFrameItem_aliased caseFrameItem = new BsiCaseFrameItem_aliased("cfi__");
        additionalDeleteCondition = QL.notExistsInTable(caseFrameItem.TABLE).where(
            QL.eq(caseFrameItem.caseFrameKey, caseFrame.key),
            QL.eq(caseFrameItem.itemKey_typeId, 108596L));
      }

      // A frame passes when the user's partition matches and the user holds the permission in that
      // partition, or, for DELETE only, when no item of the checked type exists for it.
      return QL.or(QL.and(RowLevelUtility.helper().userPartitionCondition(caseFrame.partitionUid),
          RowLevelUtility.helper().hasPermission(caseFrame.partitionUid, permissionName)), additionalDeleteCondition);
    }
  }

  public ProcessFrameServerDomain() {
    // Uses ProcessFrameDomainSupport as the default domain support.
    this(new ProcessFrameDomainSupport());
  }

  /**
   * Lets subclasses pass their own process frame domain support.
   */
  protected ProcessFrameServerDomain(IProcessFrameDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IProcessFrameDomain getDomainSupport() {
    // The cast holds because both constructors hand the superclass an IProcessFrameDomain.
    return (IProcessFrameDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // Superclass registrations run first, then the four entities of this domain are added.
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseFrame>(BsiCaseFrame.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiCaseFrameRowLevelConstraint())
        .build());
    // Steps and items have no partition column of their own, so both take partitionUid through the
    // joinCaseFrame many-to-one.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseFrameStep>(
        BsiCaseFrameStep.class).accessCheckDefault()
            .partitionByManyToOne("joinCaseFrame", "partitionUid")
            .rowLevelConstraint(new BsiCaseFrameStepRowLevelConstraint())
            .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseFrameItem>(
        BsiCaseFrameItem.class).accessCheckDefault()
            .partitionByManyToOne("joinCaseFrame", "partitionUid")
            .rowLevelConstraint(new BsiCaseFrameItemRowLevelConstraint())
            .build());
    // The stats view gets only a row-level constraint, with no default access check and no
    // partition property.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseFrameStatsView>(BsiCaseFrameStatsView.class)
        .rowLevelConstraint(new BsiCaseFrameStatsViewRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // All three permissions are checked on rows through the caseFrameKey property.
    easyRegisterRowLevelPermissionCheck(DeleteCaseFramePermission.class, RowLevelAccessType.DELETE, "caseFrameKey");
    easyRegisterRowLevelPermissionCheck(UpdateCaseFramePermission.class, RowLevelAccessType.UPDATE, "caseFrameKey");
    easyRegisterRowLevelPermissionCheck(ReadCaseFramePermission.class, RowLevelAccessType.SELECT, "caseFrameKey");

    // This evaluator is registered for the delete permission in addition to the easy check above.
    ServerDomainRegistry.registerRowLevelPermissionCheck(DeleteCaseFramePermission.class, new IRowLevelPermissionEvaluator<DeleteCaseFramePermission>() {

      @Override
      public Boolean evaluate(DeleteCaseFramePermission p) throws ProcessingException {
        // The level comes from the current partition, so the same user can get different results
        // in different partitions.
        int level = CoreAccess.getLevel(p.getClass(), PartitionUid.get()).getValue();
        if (level == 0) {
          // At level 0, deletion depends only on whether the frame has no items of the checked
          // type.
          return ProcessFrameServerDomain.this.isCaseFrameEmpty(p.getCaseFrameKey());
        }
        else {
          Boolean access = ServerDomainRegistry.checkDomainKeyAccess(RowLevelAccessType.DELETE, p.getCaseFrameKey());
          // A null access result counts as false, so the frame then falls back to the item check.
          if (BooleanUtility.nvl(access)) {
            return true;
          }
          return ProcessFrameServerDomain.this.isCaseFrameEmpty(p.getCaseFrameKey());
        }
      }
    });

  }

  @Override
  protected void initializeQueryBuilder() {
    // Every nested class declared in CaseFrameBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(CaseFrameBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Counts the frame's items whose itemKey.typeId is 108596 and reports true only when that count
   * is 0; items of other types do not affect the result, so a frame holding only other items still
   * counts as empty.
   */
  private boolean isCaseFrameEmpty(CaseFrameKey caseFrameKey) {
    CoreBinds binds = new CoreBinds();
    // The frame key is bound as a query parameter through the binds object, and uniqueResult
    // returns the single count row.
    final long totalCount = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class, QL.select(QL.count("1")).from("BsiCaseFrameItem").where(
            QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
            QL.eq("itemKey.typeId", 108596L)))).uniqueResult();
    if (totalCount == 0) {
      return true;
    }
    return false;
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
  }

  @Override
  public CaseFrameData createCaseFrameData() throws ProcessingException {
    return getDomainSupport().createCaseFrameData();
  }

  @Override
  public CaseFrameParam createCaseFrameParam() throws ProcessingException {
    return getDomainSupport().createCaseFrameParam();
  }
}
