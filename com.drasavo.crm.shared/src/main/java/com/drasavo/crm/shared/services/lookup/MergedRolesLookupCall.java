/*
 * Local lookup call that serves the codes of two code types, PersonRoleCodeType and
 * CompanyRoleCodeType, as one list. The rows come from two CodeLookupCall instances and are built
 * in memory, so no lookup service of its own is configured.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.code.CompanyRoleCodeType;
import com.drasavo.crm.shared.services.code.PersonRoleCodeType;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MergedRolesLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  public MergedRolesLookupCall() {
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    CodeLookupCall personRole = new CodeLookupCall(PersonRoleCodeType.class);
    CodeLookupCall companyRole = new CodeLookupCall(CompanyRoleCodeType.class);
    List<LookupRow> list = new ArrayList<LookupRow>();
    list.addAll(Arrays.asList(personRole.getDataByAll()));
    list.addAll(Arrays.asList(companyRole.getDataByAll()));
    return list;
  }

}
