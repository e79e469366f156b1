/*
 * Does the database work behind moving project activities to another business. load reads the
 * first selected activity and records its current business as the old business key. store goes
 * through the form's activity keys one at a time and skips any activity that has tickets or has
 * payment positions on its resources. Every other activity has its ticket and activity rows
 * pointed at the new business, and store reports how many activities it moved. Each query gets its
 * own CoreBinds instance for its bind parameters.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.employee.activity.MoveProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.MoveProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class MoveProjectActivityBaseService extends AbstractService implements IMoveProjectActivityBaseService {

  @Override
  public void load(MoveProjectActivityFormParam param, AbstractFormData abstractFormData) {
    MoveProjectActivityFormData formData = (MoveProjectActivityFormData) abstractFormData;

      // Only the first key is read, so the old business is taken from that one activity. An empty
      // key array would fail here, and the process service avoids that by returning early.
      BsiProjectActivity bsiProjectActivity = JPA.get(BsiProjectActivity.class, param.getProjectActivityKeys()[0]);
      formData.setOldBusinessKey(bsiProjectActivity.getBusinessKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) {
    MoveProjectActivityFormData formData = (MoveProjectActivityFormData) abstractFormData;
    // Counts only activities that get through both skip checks. For example, with three keys where
    // one has tickets, the count ends at 2.
    int moveCount = 0;

    for (ProjectActivityKey activityKey : formData.getActivityKeys()) {
      CoreBinds b = new CoreBinds();
      // nvl treats a null count as 0, so a missing result does not block the move.
      Long ticketcount = b.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.count("1")).from("BsiTicket").where(QL.eq("activityKey", b.setProjectActivityKey(activityKey))))).uniqueResult();

      // activities that already have tickets are not moved
      if (NumberUtility.nvl(ticketcount, 0) > 0) {
        continue;
      }

      // A new CoreBinds is created before each query so that bind values from the previous query
      // are not reused.
      b = new CoreBinds();
      BsiPaymentPosition_aliased pp = new BsiPaymentPosition_aliased("pp");
      BsiResource_aliased r = new BsiResource_aliased("r");
      // Payment positions are tied to the activity through their resource, so the count joins to
      // BsiResource and filters on the resource's activity key.
      Long paymentCount = b.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.count("1")).from(pp.TABLE)
          .joinImplicit(pp.joinResource, r.ALIAS)
          .where(QL.eq(r.activityKey, b.setProjectActivityKey(activityKey))))).uniqueResult();

      // activities with billed work are not moved
      if (NumberUtility.nvl(paymentCount, 0) > 0) {
        continue;
      }

      BsiTicket_aliased t = new BsiTicket_aliased("B");
      BsiBusiness_aliased pnew = new BsiBusiness_aliased("pnew");
      BsiBusiness_aliased pold = new BsiBusiness_aliased("pold");

      b = new CoreBinds();
      // Ticket rows are updated only when the old and new business share the same root ticket
      // phase and root ticket classification. An EXISTS subquery over both businesses checks this,
      // and it also requires that the ticket currently belongs to the old business.
      b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.update(t.TABLE).set(t.businessKey, b.setBusinessKey(formData.getNewBusiness().getValue()))
          .where(QL.eq(t.activityKey, b.setProjectActivityKey(activityKey)),
              QL.existsInTable(pnew.TABLE).join(pold.TABLE, QL.eq(pold.key, b.setBusinessKey(formData.getOldBusinessKey())))
                  .where(QL.eq(pnew.key, b.setBusinessKey(formData.getNewBusiness().getValue())),
                      QL.eq(pold.key, t.businessKey),
                      QL.eq(pold.rootTicketPhaseUid, pnew.rootTicketPhaseUid),
              QL.eq(pold.rootTicketClassificationUid, pnew.rootTicketClassificationUid))))).executeUpdate();

      b = new CoreBinds();
      // The activity row itself is always re-pointed to the new business once both skip checks
      // have passed.
      b.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiProjectActivity").set("businessKey", b.setBusinessKey(formData.getNewBusiness().getValue()))
          .where(QL.eq("key", b.setProjectActivityKey(activityKey))))).executeUpdate();

      moveCount += 1;
    }

    // The count is written back onto the incoming form data, where the process service reads it
    // after the call.
    formData.setMovedProjectCount(moveCount);
  }
}
