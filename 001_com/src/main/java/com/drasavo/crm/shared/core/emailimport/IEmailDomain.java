package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Email domain.
 */
public interface IEmailDomain extends IDomain {
}
