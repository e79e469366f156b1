/*
 * Query builder parts for role searches, where roles are code rows of BsiUc with their texts in
 * BsiUcText. The entity part supplies the role table, joins its text in the session language and
 * uses the code key as the primary attribute. Field parts map search form fields to the text
 * column, to the active flag, or to an exists test on user roles. Each part draws its aliases from
 * the shared builder.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.user.BsiUserRole_aliased;
import com.drasavo.crm.shared.core.user.role.RoleSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class RoleBuilderParts implements DataModelConstants {

  private RoleBuilderParts() {
  }

  public static interface IRoleEntityPart extends IEntityPart {
    BsiUc_aliased getUc();

    BsiUcText_aliased getUcText();
  }

  public static abstract class AbstractRoleEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IRoleEntityPart {
    private final BsiUc_aliased m_uc;
    private final BsiUcText_aliased m_ucText;

    protected AbstractRoleEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Both aliases are fixed when the part is built, so the table clause, the joins and the
      // column clauses all use the same names.
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
      m_ucText = new BsiUcText_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The text join matches on the code key and on the current session's language uid, which is
      // bound as a parameter. Each role therefore joins only its text in that language.
      contrib.join(joinType, getUcText().TABLE, QL.eq(getUc().key, getUcText().ucUid), QL.eq(getUcText().languageUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())));
      // The base class joins are still applied after the text join.
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiUc_aliased getUc() {
      return m_uc;
    }

    @Override
    public BsiUcText_aliased getUcText() {
      return m_ucText;
    }

    @Override
    public String getPrimaryAttribute() {
      // Results are identified by the role code's key column.
      return m_uc.key;
    }

  }

  public static class RoleEntityPart extends AbstractRoleEntityPart<IEntityPart> implements IRoleEntityPart {
    public RoleEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getUc().TABLE;
    }
  }

  public static class RoleFieldPart extends AbstractColumnPartByField<IRoleEntityPart, RoleSearchFormData.Role> {
    public RoleFieldPart(IRoleEntityPart parent, RoleSearchFormData.Role data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // Searching by role compares against the localized role text, not against the code key.
      return getParent().getUcText().text;
    }
  }

  public static class ActiveFieldPart extends AbstractColumnPartByField<IRoleEntityPart, RoleSearchFormData.Active> {
    public ActiveFieldPart(IRoleEntityPart parent, RoleSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUc().active;
    }
  }

  public static class UserFieldPart extends AbstractColumnPartByField<IRoleEntityPart, RoleSearchFormData.User> {
    private final BsiUserRole_aliased m_userRole;

    public UserFieldPart(IRoleEntityPart parent, RoleSearchFormData.User data) {
      super(parent, data, 20);
      m_userRole = new BsiUserRole_aliased(getBuilder().newAlias("ur"));
    }

    @Override
    protected CharSequence columnClause() {
      /* dieses feld wird in einem subquery verwendet*/
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Adds an exists condition on the user-role table that matches rows for this role and for
      // the user key from the form field. Only roles assigned to that user remain. The column
      // clause is null because the field has no column of its own.
      return QL.contribution().where(QL.existsInTable(m_userRole.TABLE).where(QL.eq(m_userRole.roleUid, getParent().getUc().key), QL.eq(m_userRole.userKey, getBuilder().getBinds().setUserKey(getData().getValue()))));
    }
  }

}
