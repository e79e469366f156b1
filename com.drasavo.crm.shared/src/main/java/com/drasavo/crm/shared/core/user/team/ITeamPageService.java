/*
 * A service interface that maps a user to their team uids and a team to its member user keys.
 */
package com.drasavo.crm.shared.core.user.team;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface ITeamPageService extends IService {

  /**
   * Returns uids, while getTeamMemberKeys returns user keys; the two calls go in opposite
   * directions.
   */
  Uid[] getUserTeamUids(UserKey userKey) throws ProcessingException;

  UserKey[] getTeamMemberKeys(Uid teamUid) throws ProcessingException;
}
