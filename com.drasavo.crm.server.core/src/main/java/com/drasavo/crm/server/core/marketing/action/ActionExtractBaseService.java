/*
 * Copies one stored action into an ActionExtractFormData. The name, responsible user, start and
 * closing dates, status and campaign key are taken directly from BsiAction. The output type is not
 * stored as a single value; the action domain rebuilds it from the control group flag, the output
 * item descriptor and the message channel uid.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionExtractFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionExtractFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ActionExtractBaseService extends AbstractService implements IActionExtractBaseService {

  @Override
  public void load(ActionExtractFormParam formParam, AbstractFormData data) throws ProcessingException {
    // The data passed in must be an ActionExtractFormData, otherwise the cast throws.
    ActionExtractFormData formData = (ActionExtractFormData) data;

    // The param's action key must name an existing action, because the entity is read without a
    // null check.
    BsiAction entity = JPA.get(BsiAction.class, formParam.getActionKey());

    formData.getName().setValue(entity.getDisplayName());
    formData.getResponsible().setValue(entity.getUserKey());

    ActionOutputType type = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(entity.isControlGroup(), entity.getOutputItemKeyDescriptor(), entity.getMessageChannelUid());
    formData.getOutputType().setValue(type);

    formData.getStartDate().setValue(entity.getEvtStart());
    formData.getClosingDate().setValue(entity.getEvtEnd());
    formData.getStatus().setValue(entity.getStatusUid());

    formData.setCampaignKey(entity.getCampaignKey());
  }
}
