/*
 * Declares a single method, markTeamMembersInserted, that returns an Object.
 */
package com.drasavo.crm.shared.core.user.team;

public interface ITeamCodeObjectFacade {
  Object markTeamMembersInserted();
}
