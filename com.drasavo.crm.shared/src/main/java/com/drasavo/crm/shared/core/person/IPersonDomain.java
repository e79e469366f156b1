package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Person domain.
 */
public interface IPersonDomain extends IDomain {
}
