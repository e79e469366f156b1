/*
 * Reads team membership from the team-user table. getUserTeamUids returns the distinct active team
 * Uids of a user, including teams of users that user is a substitute for. getTeamMemberKeys
 * returns the distinct user keys of one team. The three static aliases give the outer table and
 * the two union branches separate names, so their columns do not collide in the SQL.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.ITeamPageService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.AbstractService;

public class TeamPageService extends AbstractService implements ITeamPageService {
  private static final BsiTeamUser_aliased T = new BsiTeamUser_aliased("T");
  private static final BsiUser_aliased R2 = new BsiUser_aliased("R2");
  private static final BsiUserSubstitute_aliased R = new BsiUserSubstitute_aliased("R");

  @Override
  public Uid[] getUserTeamUids(UserKey userKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // The IN subquery is a union: users whose substitute is userKey (R) plus userKey itself if it
    // has a user row (R2). The team must be active for the current PartitionUid. Example: A
    // substitutes for B, A is in team X and B in team Y; if both are active, the call for A
    // returns X and Y.
    HQuery<Uid> q = binds.applyQueryParameters(JPA.createSQL92Query(
        Uid.class,
        QL.selectDistinct(
            T.teamUid)
            .from(T.TABLE)
            .where(
                QL.eq(
                    bsiutl_.ucActive(
                        T.teamUid,
                        binds.setUid(PartitionUid.get())),
                    QL.TRUE),
                QL.in(T.userKey,
                    QL.select(
                        R.userKey)
                        .from(R.TABLE)
                        .where(
                            QL.eq(R.substituteUserKey, binds.setUserKey(userKey)))
                        .unionSelect(
                            R2.key)
                        .from(R2.TABLE)
                        .where(
                            QL.eq(R2.key, binds.setUserKey(userKey)))))));
    // Copies the result list into an array; no rows give an empty array.
    return q.list().toArray(new Uid[0]);
  }

  @Override
  public UserKey[] getTeamMemberKeys(Uid teamUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // No active check is applied here, so members are returned whatever the state of the team
    // code; selectDistinct keeps each user key once.
    return binds.applyQueryParameters(JPA.createSQL92Query(
        UserKey.class,
        QL.selectDistinct(
            "userKey")
            .from("BsiTeamUser")
            .where(
                QL.eq("teamUid", binds.setUid(teamUid)))))
        .arrayResult();
  }
}
