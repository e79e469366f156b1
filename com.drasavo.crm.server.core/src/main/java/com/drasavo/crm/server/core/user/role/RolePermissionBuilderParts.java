/*
 * Supplies the query-builder parts that let role-permission searches read from the
 * BsiUcRolePermission table. The entity part registers an alias named from rp with the builder and
 * exposes the aliased table, whose composite key serves as its primary attribute. The two field
 * parts attach to such an entity part and map the permission and level fields of the search form
 * data to the permissionName and permissionLevel columns of that same alias.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.user.role.RolePermissionSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds nested types only; the private constructor prevents instances.
 */
public final class RolePermissionBuilderParts implements DataModelConstants {

  private RolePermissionBuilderParts() {
  }

  public static abstract class AbstractRolePermissionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IRolePermissionEntityPart {
    /**
     * A new alias is created for each entity part, and every field part below reads its columns
     * from it, so their conditions refer to the same table occurrence.
     */
    private final BsiUcRolePermission_aliased m_rolePermission;

    protected AbstractRolePermissionEntityPart(IQueryBuilder b, PARENT parent) {
      super(b, parent);
      m_rolePermission = new BsiUcRolePermission_aliased(getBuilder().newAlias("rp"));
    }

    @Override
    public BsiUcRolePermission_aliased getRolePermission() {
      return m_rolePermission;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_rolePermission.compositeKey;
    }
  }

  public interface IRolePermissionEntityPart extends IEntityPart {
    BsiUcRolePermission_aliased getRolePermission();
  }

  public static class RolePermissionEntityPart extends AbstractRolePermissionEntityPart<IEntityPart> implements IRolePermissionEntityPart {

    public RolePermissionEntityPart(IQueryBuilder b) {
      // Has no parent part and supplies its own table clause below.
      super(b, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getRolePermission().TABLE;
    }
  }

  public static class RolePermissionFieldPart extends AbstractColumnPartByField<IRolePermissionEntityPart, RolePermissionSearchFormData.Permission> {

    public RolePermissionFieldPart(IRolePermissionEntityPart parent, RolePermissionSearchFormData.Permission data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // Takes the column from the parent's alias, which ties the condition to the entity part's
      // table.
      return getParent().getRolePermission().permissionName;
    }
  }

  public static class RolePermissionLevelFieldPart extends AbstractColumnPartByField<IRolePermissionEntityPart, RolePermissionSearchFormData.Level> {

    public RolePermissionLevelFieldPart(IRolePermissionEntityPart parent, RolePermissionSearchFormData.Level data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getRolePermission().permissionLevel;
    }
  }

}
