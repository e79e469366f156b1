/*
 * Registers the CSV import persistence entities with the server domain registry, giving each one a
 * partition path and, where one is used, a row-level constraint. Import meta rows are partitioned
 * by their own partitionUid and checked against the caller's permission on that partition.
 * Company, data and person rows reach the partition through their joinImportMeta many-to-one and
 * hand their constraint to the import meta constraint by way of the importMetaKey foreign key.
 * Duplicate and existing-data rows go two joins deep, through import data to import meta, and
 * carry no row-level constraint; the global filter is not partitioned.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.csvimport.CsvImportDomainSupport;
import com.drasavo.crm.shared.core.csvimport.DeleteImportPermission;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;
import com.drasavo.crm.shared.core.csvimport.ReadImportPermission;
import com.drasavo.crm.shared.core.csvimport.UpdateImportPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CsvImportServerDomain extends AbstractServerDomain implements ICsvImportServerDomain {

  /**
   * Uses a new CsvImportDomainSupport as the shared-side domain description.
   */
  public CsvImportServerDomain() {
    this(new CsvImportDomainSupport());
  }

  /**
   * Lets subclasses pass a different ICsvImportDomain; the cast in getDomainSupport depends on
   * this constructor accepting only that type.
   */
  protected CsvImportServerDomain(ICsvImportDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the return type so callers in this domain get the CSV import domain interface without
   * casting it themselves.
   */
  @Override
  protected ICsvImportDomain getDomainSupport() {
    return (ICsvImportDomain) super.getDomainSupport();
  }

  /**
   * The superclass registers its entities first; the entries below are then added to the same
   * registry.
   */
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Import meta is the root of the partition: its own partitionUid property decides the
    // partition, and its constraint is the one the child constraints below delegate to.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportMeta.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiImportMetaRowLevelConstraint())
        .build());
    // Company rows hold no partition of their own and inherit the partition of the import meta row
    // reached through joinImportMeta.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportCompany.class)
        .partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportCompanyRowLevelConstraint())
        .build());
    // Global filters are shared across partitions, so they are registered with no partition and no
    // row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiGlobalImportFilter.class)
        .accessCheckDefault()
        .noPartition()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportData.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportDataRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportPerson.class)
        .partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportPersonRowLevelConstraint())
        .build());
    // Partition is found by following joinImportData and then joinImportMeta to reach
    // partitionUid. With no row-level constraint, row filtering for these rows comes from the
    // partition path only.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportDataDuplicate.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinImportData", "joinImportMeta", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiImportDataExisting.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinImportData", "joinImportMeta", "partitionUid")
        .noRowLevelConstraint()
        .build());
  }

  /**
   * Only delegates to the superclass, so this domain adds no row-level permission checks of its
   * own here.
   */
  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
  }

  /**
   * Keeps the import meta rows for whose partitionUid the user holds the requested permission;
   * read, update and delete map to the three import permission classes.
   */
  protected static class BsiImportMetaRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportMetaRowLevelConstraint() {
      super(BsiImportMeta.class, ReadImportPermission.class, UpdateImportPermission.class, DeleteImportPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased view binds its column references to the query's table alias, so the condition
      // applies to the row being filtered in the outer query.
      BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(importMeta.partitionUid, permissionName);
    }
  }

  /**
   * Grants access to a company row exactly when the import meta row it points to passes the import
   * meta constraint for the same access type.
   */
  protected static class BsiImportCompanyRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportCompanyRowLevelConstraint() {
      super(BsiImportCompany.class, ReadImportPermission.class, UpdateImportPermission.class, DeleteImportPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased(tableAlias);
      // Reuses the import meta constraint, applied to this row's importMetaKey column, instead of
      // repeating the permission check.
      return RowLevelUtility.constraintFor(BsiImportMeta.class).createConstraintOnForeignKey(accessType, importCompany.importMetaKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Same delegation as for companies: an import data row passes when its parent import meta row
   * does.
   */
  protected static class BsiImportDataRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportDataRowLevelConstraint() {
      super(BsiImportData.class, ReadImportPermission.class, UpdateImportPermission.class, DeleteImportPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiImportData_aliased importData = new BsiImportData_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiImportMeta.class).createConstraintOnForeignKey(accessType, importData.importMetaKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Same delegation again, this time for imported person rows via their importMetaKey.
   */
  protected static class BsiImportPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportPersonRowLevelConstraint() {
      super(BsiImportPerson.class, ReadImportPermission.class, UpdateImportPermission.class, DeleteImportPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiImportPerson_aliased importPerson = new BsiImportPerson_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiImportMeta.class).createConstraintOnForeignKey(accessType, importPerson.importMetaKey, partitionUidAttribute, permissionName);
    }
  }
}
