/*
 * Marker interface for the user domain that adds no methods to IDomain.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IUserDomain extends IDomain {
}
