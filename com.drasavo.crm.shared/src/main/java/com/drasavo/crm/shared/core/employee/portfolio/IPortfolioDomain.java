/*
 * Marker interface for the portfolio domain; it adds no methods to IDomain.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IPortfolioDomain extends IDomain {
}
