/*
 * Marker interface placing tickets under the domain abstraction without adding members.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ITicketDomain extends IDomain {
}
