/*
 * Declares a method-free type parameterised by a domain key type.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomainKey;

public interface IProcessFrameDomainAdapter<T extends IDomainKey> {
}
