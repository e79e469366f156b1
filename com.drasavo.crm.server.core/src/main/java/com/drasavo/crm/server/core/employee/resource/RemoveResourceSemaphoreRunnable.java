/*
 * Deletes one resource row by key inside a counting semaphore and counts each deletion that
 * actually happened. A row is kept when its employee month has a delivered timesheet or when
 * payment positions reference it.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class RemoveResourceSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<ResourceKey> {

  @Override
  public void runWithinSemaphore(boolean tryMode, boolean postpone, ResourceKey singlePrimaryKey) throws ProcessingException {
    // A null key is a no-op and leaves the counter unchanged.
    if (singlePrimaryKey == null) {
      return;
    }
    BsiPaymentPosition_aliased p = new BsiPaymentPosition_aliased("p");
    BsiResource_aliased r = new BsiResource_aliased("r");
    BsiEmployeeMonth_aliased m = new BsiEmployeeMonth_aliased("m");
    CoreBinds binds = new CoreBinds();
    // A single DELETE carries both guards. The month subquery matches the employee and the work
    // date truncated to its month, with timeSheetDelivered = "1". The second subquery looks for
    // any payment position on this key.
    int n = binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(r.TABLE).where(
                QL.notExists(QL.select("1").from(m.TABLE).where(QL.eq(m.employeeKey, r.employeeKey), QL.eq(m.month, QL.dateTruncMonth(r.evtWork)), QL.eq(m.timeSheetDelivered, "1"))),
                QL.notExists(QL.select("1").from(p.TABLE).where(QL.eq(p.resourceKey, r.key))),
                QL.eq(r.key, binds.setResourceKey(singlePrimaryKey))
            )
        )
        ).executeUpdate();
    // Zero rows means either the key was absent or a guard held, and neither case counts.
    if(n == 0){
      return;
    }
    incrementExecutionCounter();
  }
}
