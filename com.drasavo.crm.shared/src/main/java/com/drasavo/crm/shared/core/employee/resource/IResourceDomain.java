/*
 * Marker interface that adds nothing to IDomain beyond its own type.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IResourceDomain extends IDomain {
}
