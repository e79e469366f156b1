/*
 * Marker interface for the task domain; TaskDomainSupport implements it.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ITaskDomain extends IDomain {
}
