/*
 * Query part over the category table that keeps only categories the current user may see. The
 * constructor reserves three aliases from the builder, for the category, sharing and team-user
 * tables, and the getters hand out those same aliases so other parts can refer to them.
 * appendPartDefaults adds, on top of the inherited defaults, a left outer join to sharing rows and
 * a disjunctive visibility filter.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.category.BsiCategory_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.sharing.BsiSharing_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;

import org.eclipse.scout.ql.IContribution;

public class CategoryEntityPart extends AbstractEntityPart<IEntityPart> {
  private final BsiCategory_aliased m_cat;
  private final BsiSharing_aliased m_sharing;
  private final BsiTeamUser_aliased m_teamUser;

  public CategoryEntityPart(IQueryBuilder builder) {
    super(builder, null);
    m_cat = new BsiCategory_aliased(getBuilder().newAlias("cat"));
    m_sharing = new BsiSharing_aliased(getBuilder().newAlias("sh"));
    m_teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));
  }

  @Override
  protected CharSequence tableClause() {
    return m_cat.TABLE;
  }

  @Override
  public String getPrimaryAttribute() {
    return m_cat.key;
  }

  public BsiCategory_aliased getCategory() {
    return m_cat;
  }

  public BsiSharing_aliased getSharing() {
    return m_sharing;
  }

  public BsiTeamUser_aliased getTeamUser() {
    return m_teamUser;
  }

  @Override
  protected void appendPartDefaults(IContribution defaults) {
    super.appendPartDefaults(defaults);
    CoreBinds binds = getBuilder().getBinds();
    // The user key is registered once as a bind and the returned bind name is reused in the
    // ownership, direct-share and team checks, so the key enters the statement only as a
    // parameter.
    String userKeyBind = binds.setUserKey(AbstractCoreServerSession.get().getUserKey());
    // visible if owned by the user, shared with everyone, the user, the partition or a team of the user
    defaults
    .leftOuterJoin(m_sharing.TABLE, eq(m_sharing.itemKey, m_cat.key))
    .where(
        or(
            eq(m_cat.userKey, userKeyBind),
            eq(m_sharing.recipientKey_typeId, 0L),
            and(eq(m_sharing.recipientKey, userKeyBind)),
            and(eq(m_sharing.recipientKey, binds.setUid(PartitionUid.get()))),
            and(eq(m_sharing.recipientKey_typeId, 106064L), exists(
                select("1").
                from(m_teamUser.TABLE).
                where(
                    eq(m_teamUser.userKey, userKeyBind),
                    eq(m_teamUser.teamUid, m_sharing.recipientKey)
                    )
                )
            )
                )
            );
  }
}
