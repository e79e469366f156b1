/*
 * Prepares and creates control and challenger groups split off from an existing action. Each
 * prepare method checks create permission for the partition and loads the source action through
 * the extract base service. It then appends a translated group label to the name and clears the
 * existing action flag. The client edits that form and sends it to the matching create method. The
 * create method checks permission for the chosen responsible user and passes every value to the
 * review status support service's reallocate. handleFieldChange refills the form when a different
 * target action is picked.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionExtractFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionExtractFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.IActionExtractProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionExtractProcessService extends AbstractService implements IActionExtractProcessService {

  @Override
  public AbstractFormData prepareCreateControlGroup(ActionKey actionKey) throws ProcessingException {
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    ActionExtractFormData formData = DomainRegistry.newFormData(ActionExtractFormData.class);
    ActionExtractFormParam formParam = DomainRegistry.newFormParam(ActionExtractFormParam.class,PartitionUid.get());
    formParam.setActionKey(actionKey);
    SERVICES.getService(IActionExtractBaseService.class).load(formParam, formData);
    // For example, a source named "Spring mailing" becomes "Spring mailing - " followed by the
    // ControlGroup text.
    formData.getName().setValue(formData.getName().getValue() + " - " + TEXTS.get("ControlGroup"));

    // Overwrites the output type copied from the source with a plain control group type that has
    // no item descriptor and no message channel.
    formData.getOutputType().setValue(DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(true, null, null));
    formData.getExistingAction().setValue(false);
    return formData;
  }

  @Override
  public AbstractFormData createControlGroup(AbstractFormData formData) throws ProcessingException {
    ActionExtractFormData data = (ActionExtractFormData) formData;
    // The permission is built from the responsible user in the submitted form, so the check
    // depends on whom the new group is assigned to, not on the source action.
    if (!CoreAccess.check(new CreateActionPermission(data.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // If the client cleared the output type, it falls back to the same control group type that
    // prepareCreateControlGroup sets.
    if(data.getOutputType().getValue() == null){
      data.getOutputType().setValue(DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(true, null, null));
    }

    // The percent field holds a whole percentage and reallocate receives a fraction: 25 becomes
    // 0.25, and an empty field becomes 0. The target action is passed only when the existing
    // action flag is set; otherwise null is passed.
    SERVICES.getService(IReviewStatusSupportService.class).reallocate(data.getActionKey(),
        data.getPercent().getValue() == null ? 0 : data.getPercent().getValue().doubleValue() / 100, data.getExistingAction().getValue() ? data.getTargetAction().getValue() : null,
            data.getResponsible().getValue(), data.getOutputType().getValue(), data.getStatus().getValue(), data.getName().getValue(), data.getStartDate().getValue(), data.getClosingDate().getValue());

    return formData;
  }

  @Override
  public AbstractFormData prepareCreateChallengerGroup(ActionKey actionKey) throws ProcessingException {
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    ActionExtractFormData formData = DomainRegistry.newFormData(ActionExtractFormData.class);
    ActionExtractFormParam formParam = DomainRegistry.newFormParam(ActionExtractFormParam.class,PartitionUid.get());
    formParam.setActionKey(actionKey);

    SERVICES.getService(IActionExtractBaseService.class).load(formParam, formData);

    // Unlike the control group, the challenger group keeps the output type copied from the source
    // action.
    formData.getName().setValue(formData.getName().getValue() + " - " + TEXTS.get("ChallengerGroup"));
    formData.getExistingAction().setValue(false);
    return formData;
  }

  @Override
  public AbstractFormData createChallengerGroup(AbstractFormData formData) throws ProcessingException {
    ActionExtractFormData data = (ActionExtractFormData) formData;
    if (!CoreAccess.check(new CreateActionPermission(data.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // Same reallocate call as createControlGroup, but with no output type fallback, so the form's
    // value is passed as it stands.
    SERVICES.getService(IReviewStatusSupportService.class).reallocate(data.getActionKey(),
        data.getPercent().getValue() == null ? 0 : data.getPercent().getValue().doubleValue() / 100, data.getExistingAction().getValue() ? data.getTargetAction().getValue() : null,
            data.getResponsible().getValue(), data.getOutputType().getValue(), data.getStatus().getValue(), data.getName().getValue(), data.getStartDate().getValue(), data.getClosingDate().getValue());

    return formData;
  }

  /**
   * Reacts only to the TargetAction field, or a subclass of it, and only when a target is
   * selected. Any other field change returns the form untouched. The responsible user is taken
   * from the selected action's item responsible user key. Its status, rebuilt output type and
   * dates are copied as well, and the name is left unchanged.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldClass) throws ProcessingException {
    ActionExtractFormData data = (ActionExtractFormData) formData;
    if (ActionExtractFormData.TargetAction.class.isAssignableFrom(fieldClass) && data.getTargetAction().getValue() != null) {
      BsiAction entity = JPA.get(BsiAction.class, data.getTargetAction().getValue());
      data.getResponsible().setValue(entity.getItemResponsibleUserKey());
      data.getStatus().setValue(entity.getStatusUid());

      ActionOutputType type = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(entity.isControlGroup(), entity.getOutputItemKeyDescriptor(), entity.getMessageChannelUid());
      data.getOutputType().setValue(type);

      data.getStartDate().setValue(entity.getEvtStart());
      data.getClosingDate().setValue(entity.getEvtEnd());
    }
    return formData;
  }
}
