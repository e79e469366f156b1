/*
 * Declares the server-side contract for selecting anonymisable cases and naming the attributes to
 * clear. The conditions are built on aliases the caller supplies, so they fit only a query that
 * joins case, person, default address view and address under those same aliases.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public interface IAnonymiseCaseBaseService extends IServerService {

  QL.ICondition[] getWhereAnonymousCases(BsiCase_aliased aliasCase, BsiPerson_aliased aliasPerson, BsiDefaultAddressView_aliased aliasDefaultAddress, BsiAddress_aliased aliasAddress)
      throws ProcessingException;

  List<Uid> getAttributesToAnonymise() throws ProcessingException;

}
