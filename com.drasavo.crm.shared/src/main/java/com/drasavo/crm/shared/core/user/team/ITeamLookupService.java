/*
 * A marker lookup interface for teams, with no methods of its own.
 */
package com.drasavo.crm.shared.core.user.team;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITeamLookupService extends ILookupService {

}
