/*
 * Adds data-range restrictions to a query assembled through an IQueryBuilder and supplies the
 * matching key and display-text columns. The constructor takes aliases from the builder for
 * person, team code and user tables. The constrain methods use these aliases in where clauses
 * added to a contribution, and the getters return them as attributes. No method here adds these
 * tables to a FROM clause, so the caller must join them. Each switch covers a small set of range
 * uids and throws IllegalArgumentException for any other.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeFilter;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class DwhDataRangeHelper {
  private final IQueryBuilder m_builder;
  private final Uid m_dataRangeUid;
  private final BsiPerson_aliased m_person;
  private final BsiUc_aliased m_team;
  private final BsiUser_aliased m_user;

  public DwhDataRangeHelper(IQueryBuilder builder, Uid dataRangeUid) {
    m_builder = builder;
    m_dataRangeUid = dataRangeUid;
    m_person = new BsiPerson_aliased(m_builder.newAlias("drp"));
    m_team = new BsiUc_aliased(m_builder.newAlias("drt"));
    m_user = new BsiUser_aliased(m_builder.newAlias("dru"));
  }

  public Uid getDataRangeUid() {
    return m_dataRangeUid;
  }

  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  public BsiUser_aliased getUser() {
    return m_user;
  }

  public BsiPerson_aliased getPerson() {
    return m_person;
  }

  public BsiUc_aliased getTeam() {
    return m_team;
  }


  /**
   * Restricts the contribution to the calling user's scope for the configured range. Uids 0 and
   * 106222 add nothing, and 106219 matches the person key to :callingUserNr. 106220 keeps teams
   * that user belongs to, and 106221 keeps users whose default partition lies in the user's
   * partition subtree. :callingUserNr is referenced here but never set, so the caller must bind
   * it.
   */
  public void constrainDataRangeToMyDomain(IContribution contrib, UserKey userKey) {
    switch (Uid.intValue(getDataRangeUid())) {
      case 0:
      case 106222: {
        // no constraint
        break;
      }
      case 106219: {
        // calling user
        contrib.where(QL.eq(m_person.key, ":callingUserNr"));
        break;
      }
      case 106220: {
        // teams of the calling user
        BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("drtu"));
        contrib.where(QL.in(
            m_team.key,
            QL.select(teamUser.teamUid).from(teamUser.TABLE)
                .where(QL.eq(teamUser.userKey, ":callingUserNr"))));
        break;
      }
      case 106221: {
        // partition subtree of the calling user
        Uid[] subTree = DwhQueryUtility.getPartitionSubtree(userKey);
        // An empty subtree produces the always-false condition 1=0 instead of an IN over an empty
        // list, so no rows match.
        if (subTree.length > 0) {
          contrib.where(QL.in(m_user.defaultPartitionUid, getBuilder().getBinds().setList(DwhQueryUtility.getPartitionSubtree(userKey))));
        }
        else {
          contrib.where(QL.eq(1L, 0L));
        }
        break;
      }
      default: {
        throw new IllegalArgumentException("unknown dataRange: " + getDataRangeUid());
      }
    }
  }

  /**
   * Narrows the query to the explicit keys in a filter; a null filter, a null range uid, or null
   * or empty keys leave it unchanged. The keys are bound once as a list, then compared with the
   * person key, team key or user partition depending on the range. 106222 ignores them, and any
   * other uid, 0 included, throws.
   */
  public void constrainDataRangeWithFilter(IContribution contrib, DwhDataRangeFilter filter) {
    if (filter == null || filter.getDataRangeUid() == null) {
      return;
    }
    IDomainKey[] keys = filter.getKeys();
    if (keys == null || keys.length == 0) {
      return;
    }
    String listBind = getBuilder().getBinds().setList(keys);
    switch (Uid.intValue(filter.getDataRangeUid())) {
      case 106219: {
        contrib.where(QL.in(m_person.key, listBind));
        break;
      }
      case 106220: {
        contrib.where(QL.in(m_team.key, listBind));
        break;
      }
      case 106221: {
        contrib.where(QL.in(m_user.defaultPartitionUid, listBind));
        //check active employee
        BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("emp"));
        // Filtering by partition also requires an active employee row for the same user key,
        // correlated through m_user.key.
        contrib.where(QL.existsInTable(employee.TABLE)
            .where(
                QL.eq(m_user.key, employee.key),
                QL.eq(employee.active, QL.TRUE)
            ));
        break;
      }
      case 106222: {
        // no constraint
        break;
      }
      default: {
        throw new IllegalArgumentException("unknown dataRange: " + filter.getDataRangeUid());
      }
    }
  }

  /**
   * Returns the attribute results are keyed by for the range. Ranges without such a dimension
   * return the constant "0", so every row yields the same key.
   */
  public CharSequence getDataRangeKeyAttribute() {
    switch (Uid.intValue(m_dataRangeUid)) {
      case 0: {
        return "0";
      }
      case 106219: {
        return m_person.key;
      }
      case 106220: {
        return m_team.key;
      }
      case 106221: {
        return m_user.defaultPartitionUid;
      }
      case 106222: {
        return "0";
      }
      default: {
        throw new IllegalArgumentException("unknown dataRange: " + m_dataRangeUid);
      }
    }
  }

  /**
   * Returns the label expression matching getDataRangeKeyAttribute. For 106219 it is the
   * person-name column from the person domain. For 106220 and 106221 it is bsiutl_.ucText of the
   * team or partition uid, with the session's language uid bound. Ranges keyed by the constant "0"
   * get a NULL string.
   */
  public CharSequence getDataRangeDisplayTextAttribute() {
    switch (Uid.intValue(m_dataRangeUid)) {
      case 0: {
        return QL.NULL_STRING;
      }
      case 106219: {
        return DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBuilder().getBinds(), m_person);
      }
      case 106220: {
        return bsiutl_.ucText(m_team.key, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()));
      }
      case 106221: {
        return bsiutl_.ucText(m_user.defaultPartitionUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()));
      }
      case 106222: {
        return QL.NULL_STRING;
      }
      default: {
        throw new IllegalArgumentException("unknown dataRange: " + m_dataRangeUid);
      }
    }
  }

}
