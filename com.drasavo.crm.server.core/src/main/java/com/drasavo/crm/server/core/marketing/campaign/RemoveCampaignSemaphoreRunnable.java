/*
 * Deletes one campaign under a counting semaphore. It first collects the keys of all the
 * campaign's actions, reading with row-level constraints off. It removes those actions through the
 * action service with force set, then deletes the campaign row itself. Access control applies to
 * that delete unless force is set. After both steps the execution counter is incremented.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.marketing.action.IActionBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class RemoveCampaignSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CampaignKey> {

  private final IActionBaseService m_actionBaseService;

  public RemoveCampaignSemaphoreRunnable() {
    super();
    // The action service is looked up once per runnable and reused for every run.
    m_actionBaseService = SERVICES.getService(IActionBaseService.class);
  }

  @Override
  public void runWithinSemaphore(boolean force, boolean counterExpired, CampaignKey data) throws ProcessingException {
    // Null data returns without deleting anything and without incrementing the execution counter.
    if (data == null) {
      return;
    }
    // remove the actions of the campaign
    CoreBinds binds = new CoreBinds();
    //@formatter:off
    ActionKey[] keys = binds.applyQueryParameters(
        JPA.createSQL92Query(ActionKey.class,
            QL.select("key")
            .from("BsiAction")
            .where(QL.eq("campaignKey", binds.setCampaignKey(data)))))
          .enableRowLevelConstraints(false) // no access control
          .arrayResult();
    //@formatter:on
    m_actionBaseService.remove(true, keys);

    // remove the campaign
    binds.clear();
    //@formatter:off
    binds.applyQueryParameters(
        JPA.createSQL92Query(QL.deleteFrom("BsiCampaign")
            .where(QL.eq("key", binds.setCampaignKey(data)))))
          .enableRowLevelConstraints(!force) // access control unless forced
          .executeUpdate();
    //@formatter:on

    incrementExecutionCounter();
  }
}
