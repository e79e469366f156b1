/*
 * Combines the shared action domain with the server domain contract and adds one factory that
 * builds an IContribution constraining an action by output type.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

import org.eclipse.scout.ql.IContribution;

public interface IActionServerDomain extends IActionDomain, IServerDomain {

  public IContribution createActionOutputTypeConstraints(BsiAction_aliased action, CoreBinds binds, Object value);

}
