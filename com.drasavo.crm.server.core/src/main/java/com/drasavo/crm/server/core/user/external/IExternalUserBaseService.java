/*
 * Marker contract for external users that adds nothing to the user base service.
 */
package com.drasavo.crm.server.core.user.external;

import com.drasavo.crm.server.core.user.IUserBaseService;

public interface IExternalUserBaseService extends IUserBaseService {

}
