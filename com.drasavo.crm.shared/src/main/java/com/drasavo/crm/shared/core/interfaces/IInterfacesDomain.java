package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Interfaces domain.
 */
public interface IInterfacesDomain extends IDomain {
}
