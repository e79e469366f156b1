/*
 * Handles server-side campaign persistence. It fills defaults for a new campaign form, and it
 * creates, loads and stores BsiCampaign entities through JPA. It also removes campaigns through a
 * semaphore-guarded runnable. create, load and store share two protected mapper methods that copy
 * the six form values to and from the entity. Custom attribute values are kept apart through
 * IAttributeBaseService, keyed by the campaign key, so they can only be written once that key is
 * in the form data. Storing a campaign with the completed status also closes its open actions in
 * one bulk update and then deactivates the jobs of its actions.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignStatusCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CampaignBaseService extends AbstractService implements ICampaignBaseService {

  @Override
  public void prepareCreate(CampaignFormParam param, AbstractFormData formData0) throws ProcessingException {
    CampaignFormData formData = (CampaignFormData) formData0;
    // Defaults: the current session user is responsible, the start is now, and the closing date is
    // one calendar month after now via DateUtility.addMonths; the status is active.
    formData.getResponsible().setValue(AbstractCoreServerSession.get().getUserKey());
    formData.getStartDate().setValue(new Date());
    formData.getClosingDate().setValue(DateUtility.addMonths(new Date(), 1));
    formData.getStatus().setValue(CampaignStatusCodeType.ActiveCode.UID);
  }

  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    CampaignFormData formData = (CampaignFormData) formData0;

    // The entity is registered with JPA.persist while still empty; the form values and the
    // partition are then set on the same persisted instance.
    BsiCampaign campaign = ServerDomainRegistry.newJPAEntity(BsiCampaign.class);
    JPA.persist(campaign);

    fromFormDataToEntityBean(formData, campaign);
    campaign.setPartitionUid(PartitionUid.get());
    // The key is written back so the attribute store below and the calling process service, which
    // copies it into its return value, can use it.
    formData.setCampaignKey(campaign.getKey());

    // Runs last because the attribute service is keyed by the campaign key set just above.
    storeCustomFormFieldData(formData);
  }

  @Override
  public void load(CampaignFormParam param, AbstractFormData formData0) throws ProcessingException {
    CampaignFormData formData = (CampaignFormData) formData0;
    // The key is taken from the parameter first, because both the JPA lookup and the attribute
    // load read it from the form data.
    formData.setCampaignKey(param.getCampaignKey());

    BsiCampaign campaign = JPA.get(BsiCampaign.class, formData.getCampaignKey());
    // An unknown key ends the load with a localized veto, before any form field is overwritten.
    if (campaign == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Campaign")));
    }
    fromEntityBeanToFormData(campaign, formData);
    loadCustomFormFieldData(formData);
  }

  protected void loadCustomFormFieldData(CampaignFormData formData) throws ProcessingException {
    SERVICES.getService(IAttributeBaseService.class).loadAttributeBean(formData.getCampaignKey(), formData);
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    CampaignFormData formData = (CampaignFormData) formData0;

    BsiCampaign campaign = JPA.get(BsiCampaign.class, formData.getCampaignKey());
    fromFormDataToEntityBean(formData, campaign);

    // The partition is set again on every store to the current session's partition, not kept from
    // the loaded entity.
    campaign.setPartitionUid(PartitionUid.get());

    // Mark all records/events that are assigned to this campaign as completed
    if (formData.getStatus().getValue() == CampaignStatusCodeType.CompletedCode.UID) {
      // One CoreBinds holds the parameters of the update; it is cleared before the next query
      // reuses it.
      CoreBinds binds = new CoreBinds();
      // The update sets the completed status and clears evtReview only on this campaign's actions
      // that are not already completed, so evtReview of already completed actions is kept.
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL
                  .update("BsiAction")
                  .set(
                      "statusUid",
                      binds.setUid(ActionStatusCodeType.CompletedCode.UID))
                  .set(
                      "evtReview",
                      binds.setDate(null))
                  .where(
                      QL.eq(
                          "campaignKey",
                          binds.setCampaignKey(formData.getCampaignKey())),
                      QL.ne(
                          "statusUid",
                          binds.setUid(ActionStatusCodeType.CompletedCode.UID))))).executeUpdate();

      // deactivate all jobs from all records/events that where completed earlier above
      binds.clear();
      // The select has no status filter, so it returns the keys of every action with this campaign
      // key, not only the rows the update changed; those keys go to deactivateActionJobs as an
      // array.
      SERVICES.getService(IJobBaseService.class).deactivateActionJobs(
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  ActionKey.class,
                  QL
                      .select(
                          "key")
                      .from("BsiAction")
                      .where(
                          QL.eq(
                              "campaignKey",
                              binds.setCampaignKey(formData.getCampaignKey()))))).arrayResult());
    }

    // Attributes are stored whatever the status, after the entity and any action updates.
    storeCustomFormFieldData(formData);
  }

  protected void storeCustomFormFieldData(CampaignFormData formData) throws ProcessingException {
    SERVICES.getService(IAttributeBaseService.class).storeAttributeBeanValues(formData.getCampaignKey(), formData);
  }

  /**
   * Copies exactly six fields; the key and the partition are not touched here, and each caller
   * sets them separately.
   */
  protected void fromFormDataToEntityBean(CampaignFormData formData, BsiCampaign campaign) throws ProcessingException {
    campaign.setUserKey(formData.getResponsible().getValue());
    campaign.setDisplayName(formData.getName().getValue());
    campaign.setEvtStart(formData.getStartDate().getValue());
    campaign.setEvtEnd(formData.getClosingDate().getValue());
    campaign.setText(formData.getNotes().getValue());
    campaign.setStatusUid(formData.getStatus().getValue());
  }

  /**
   * Mirror of fromFormDataToEntityBean for the same six fields.
   */
  protected void fromEntityBeanToFormData(BsiCampaign campaign, CampaignFormData formData) throws ProcessingException {
    formData.getResponsible().setValue(campaign.getUserKey());
    formData.getName().setValue(campaign.getDisplayName());
    formData.getStartDate().setValue(campaign.getEvtStart());
    formData.getClosingDate().setValue(campaign.getEvtEnd());
    formData.getNotes().setValue(campaign.getText());
    formData.getStatus().setValue(campaign.getStatusUid());
  }

  @Override
  public int remove(boolean force, CampaignKey... campaignKeys) throws ProcessingException {
    // The runnable counts its own executions, so the result is read from it after
    // runWithinSemaphore returns; force is passed through unchanged.
    RemoveCampaignSemaphoreRunnable r = new RemoveCampaignSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, campaignKeys);
    return r.getExecutionCounter();
  }

}
