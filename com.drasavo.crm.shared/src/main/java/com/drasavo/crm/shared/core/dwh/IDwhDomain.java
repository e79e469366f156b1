/*
 * Marks the data warehouse domain; it adds nothing to IDomain.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IDwhDomain extends IDomain {
}
