/*
 * Moves reaction-time settings between the form data and two BsiServiceLineChannelStatus rows, one
 * for the overdue reaction status and one for the escalated status, each keyed by service line,
 * channel and status code. Preparing a create only seeds the service line key, load first sets the
 * channel and then fills the overdue and escalation boxes, and create and store share one
 * insert-or-update path. Times are kept as seconds on the entity and shown in the chosen unit on
 * the form.
 */
package com.drasavo.crm.server.core.process.serviceline.reactiontime;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.AbstractSlaTimeGroupBoxData;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormData;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ReactionTimeBaseService extends AbstractService implements IReactionTimeBaseService {

  @Override
  public void prepareCreate(ReactionTimeFormParam formParam, AbstractFormData formData) throws ProcessingException {
    ReactionTimeFormData reactionTimeFormData = (ReactionTimeFormData) formData;
    // The service line key saved here is what store later combines with the channel and each
    // status code to build the entity keys.
    reactionTimeFormData.setServiceLineKey(formParam.getServiceLineKey());
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    // Creation reuses the insert-or-update logic of store, so if rows for the same service line
    // and channel already exist they are updated rather than duplicated.
    store(formData);
  }

  @Override
  public void load(ReactionTimeFormParam formParam, AbstractFormData formData) throws ProcessingException {
    ReactionTimeFormData reactionTimeFormData = (ReactionTimeFormData) formData;
    // The channel is written into the form data so that a later store can build the same keys from
    // the form alone, without the parameter.
    reactionTimeFormData.getChannel().setValue(formParam.getChannelUid());

    BsiServiceLineChannelStatus channelStatus = JPA.get(BsiServiceLineChannelStatus.class, ServiceLineChannelStatusKey.createEx(formParam.getServiceLineKey(), formParam.getChannelUid(), ProcessStatusCodeType.OverdueReactionCode.UID));
    fromEntityBeanToFormData(channelStatus, reactionTimeFormData.getReactionTimeOverdueBox());

    channelStatus = JPA.get(BsiServiceLineChannelStatus.class, ServiceLineChannelStatusKey.createEx(formParam.getServiceLineKey(), formParam.getChannelUid(), ProcessStatusCodeType.EscalatedReactionCode.UID));
    fromEntityBeanToFormData(channelStatus, reactionTimeFormData.getReactionTimeEscalationBox());
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {

    ReactionTimeFormData reactionTimeFormData = (ReactionTimeFormData) formData;
    // The key uses the service line and channel held in the form data, not a parameter, so both
    // must already be set, as prepareCreate or load do.
    ServiceLineChannelStatusKey entityKey = ServiceLineChannelStatusKey.createEx(reactionTimeFormData.getServiceLineKey(), reactionTimeFormData.getChannel().getValue(), ProcessStatusCodeType.OverdueReactionCode.UID);
    BsiServiceLineChannelStatus channelStatus = JPA.get(BsiServiceLineChannelStatus.class, entityKey);

    // No row yet for this key: a new entity is made through the domain registry, given the key and
    // persisted before its fields are filled from the box.
    if (channelStatus == null) {
      channelStatus = ServerDomainRegistry.newJPAEntity(BsiServiceLineChannelStatus.class);
      channelStatus.setCompositeKey(entityKey);
      JPA.persist(channelStatus);
    }

    fromFormDataToEntityBean(reactionTimeFormData.getReactionTimeOverdueBox(), channelStatus);

    // Same lookup or insert as above, this time for the escalated reaction status and the
    // escalation box.
    entityKey = ServiceLineChannelStatusKey.createEx(reactionTimeFormData.getServiceLineKey(), reactionTimeFormData.getChannel().getValue(), ProcessStatusCodeType.EscalatedReactionCode.UID);
    channelStatus = JPA.get(BsiServiceLineChannelStatus.class, entityKey);

    if (channelStatus == null) {
      channelStatus = ServerDomainRegistry.newJPAEntity(BsiServiceLineChannelStatus.class);
      channelStatus.setCompositeKey(entityKey);
      JPA.persist(channelStatus);
    }

    fromFormDataToEntityBean(reactionTimeFormData.getReactionTimeEscalationBox(), channelStatus);

  }

  protected void fromFormDataToEntityBean(AbstractSlaTimeGroupBoxData boxData, BsiServiceLineChannelStatus serviceLineChannelStatus) throws ProcessingException {
    // Number of seconds in the chosen time unit, used to store the time in seconds; for example a
    // time of 2 in a unit worth 3600 seconds is saved as 7200.
    Long unit = ProcessUtility.getProcessTimeUnitAsSeconds(boxData.getTimeUnit().getValue()).longValue();
    // An empty time saves a null reaction time, while the unit and the other fields below are
    // still copied.
    serviceLineChannelStatus.setReactionTime(boxData.getTime().getValue() == null ? null : boxData.getTime().getValue() * unit);
    serviceLineChannelStatus.setTimeUnitUid(boxData.getTimeUnit().getValue());
    serviceLineChannelStatus.setResponsibleUid(boxData.getResponsibleType().getValue());
    serviceLineChannelStatus.setResponsibleTeamUid(boxData.getResponsibleTeam().getValue());
    serviceLineChannelStatus.setResponsibleTeamRoleUid(boxData.getResponsibleTeamRole().getValue());
    serviceLineChannelStatus.setAutoAssigned(boxData.getAutomaticAssignCase().getValue());
  }

  /**
   * Converts the stored seconds back into the stored unit. A null reaction time leaves the time
   * empty.
   */
  protected void fromEntityBeanToFormData(BsiServiceLineChannelStatus serviceLineChannelStatus, AbstractSlaTimeGroupBoxData boxData) throws ProcessingException {
    boxData.getTime().setValue(serviceLineChannelStatus.getReactionTime() == null ? null : ProcessUtility.getProcessTime(serviceLineChannelStatus.getReactionTime().intValue(), serviceLineChannelStatus.getTimeUnitUid()).intValue());
    boxData.getTimeUnit().setValue(serviceLineChannelStatus.getTimeUnitUid());
    boxData.getResponsibleType().setValue(serviceLineChannelStatus.getResponsibleUid());
    boxData.getResponsibleTeam().setValue(serviceLineChannelStatus.getResponsibleTeamUid());
    boxData.getResponsibleTeamRole().setValue(serviceLineChannelStatus.getResponsibleTeamRoleUid());
    boxData.getAutomaticAssignCase().setValue(serviceLineChannelStatus.isAutoAssigned());
  }

}
