/*
 * Combines the shared portfolio domain contract with the server domain contract in one type,
 * adding no members.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.employee.portfolio.IPortfolioDomain;

public interface IPortfolioServerDomain extends IPortfolioDomain, IServerDomain {

}
