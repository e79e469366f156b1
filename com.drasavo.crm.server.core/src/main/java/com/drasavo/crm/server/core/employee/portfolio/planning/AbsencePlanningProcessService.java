/*
 * Serves absence planning data on the server. Each of the four load methods runs the same
 * read-permission gate, then hands the request to the registered IAbsencePlanningBaseService and
 * returns its row matrix unchanged. A caller passes if it holds ReadAbsencePlanningPermission for
 * the requested employee. It also passes if no employee is given and a quick check for that
 * permission succeeds in the current partition. Otherwise a VetoException with a localized message
 * is thrown before any data is loaded.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IAbsencePlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadAbsencePlanningPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class AbsencePlanningProcessService extends AbstractPlanningProcessService implements IAbsencePlanningProcessService {

  @Override
  public Object[][] loadPersonsActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    // The call is vetoed only when both operands are true. For example, with a null employee key,
    // a failed specific check and a successful quickCheck, the second operand is false, so access
    // is granted. With a non-null key, the specific check alone decides.
    if(
        !CoreAccess.check(new ReadAbsencePlanningPermission(input.getEmployeeKey())) &&
        (input.getEmployeeKey() != null || !CoreAccess.quickCheck(ReadAbsencePlanningPermission.class, PartitionUid.get()))
        ) {
      // Throwing here stops the request before the base service is looked up, so a denied caller
      // loads nothing.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // The base service is fetched from the service registry on every call, not held in a field.
    return SERVICES.getService(IAbsencePlanningBaseService.class).loadPersonsActivityMapData(input, null);
  }

  @Override
  public Object[][] loadPersonsResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    // This is the same gate as in the activity map method, repeated for each entry point.
    if(
        !CoreAccess.check(new ReadAbsencePlanningPermission(input.getEmployeeKey())) &&
        (input.getEmployeeKey() != null || !CoreAccess.quickCheck(ReadAbsencePlanningPermission.class, PartitionUid.get()))
        ) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    return SERVICES.getService(IAbsencePlanningBaseService.class).loadPersonsResourceTableData(input, fd);
  }

  @Override
  public Object[][] loadPortfoliosActivityMapData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    if(
        !CoreAccess.check(new ReadAbsencePlanningPermission(input.getEmployeeKey())) &&
        (input.getEmployeeKey() != null || !CoreAccess.quickCheck(ReadAbsencePlanningPermission.class, PartitionUid.get()))
        ) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    return SERVICES.getService(IAbsencePlanningBaseService.class).loadPortfoliosActivityMapData(input, fd);
  }

  @Override
  public Object[][] loadPortfoliosResourceTableData(AbsencePlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    if(
        !CoreAccess.check(new ReadAbsencePlanningPermission(input.getEmployeeKey())) &&
        (input.getEmployeeKey() != null || !CoreAccess.quickCheck(ReadAbsencePlanningPermission.class, PartitionUid.get()))
        ) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    return SERVICES.getService(IAbsencePlanningBaseService.class).loadPortfoliosResourceTableData(input, fd);
  }

}
