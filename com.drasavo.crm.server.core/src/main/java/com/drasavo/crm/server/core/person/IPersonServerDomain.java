/*
 * Extends the shared person domain with server-only query helpers that build SQL fragments for a
 * given aliased person table.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.person.IPersonDomain;

import org.eclipse.scout.ql.QL;

public interface IPersonServerDomain extends IPersonDomain, IServerDomain {

  /**
   * Returns the formatted last-and-first-name column expression, adding any needed bind values to
   * the supplied CoreBinds.
   */
  String formatPersonLastFirstNameColumn(CoreBinds bindBase, BsiPerson_aliased alias);

  QL.ISelectStatement getDefaultCompanyKeySelect(BsiPerson_aliased person);

}
