/*
 * Marker interface that extends IDomain and declares nothing of its own.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProjectActivityDomain extends IDomain {
}
