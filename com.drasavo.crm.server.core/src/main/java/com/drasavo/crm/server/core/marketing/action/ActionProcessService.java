/*
 * Server-side service behind the action form: preparing, creating, loading, storing and removing
 * actions, plus attachment download and target group migration helpers. Most entry points first
 * check a permission through CoreAccess and throw a VetoException when it is denied. The data work
 * is then handed to IActionBaseService or read from JPA entities. prepareCreate either copies an
 * existing action through load or starts from empty form data. createSucceedingActionByWizard
 * chains create, target group creation and review status preselection.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageAttachmentKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.CreateSucceedingActionWizardParam;
import com.drasavo.crm.shared.core.marketing.action.DeleteActionPermission;
import com.drasavo.crm.shared.core.marketing.action.IActionAssignProcessService;
import com.drasavo.crm.shared.core.marketing.action.IActionProcessService;
import com.drasavo.crm.shared.core.marketing.action.ReadActionPermission;
import com.drasavo.crm.shared.core.marketing.action.UpdateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy.NO_CHECK;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * IActionProcessService implementation.
 */
public class ActionProcessService extends AbstractService implements IActionProcessService {

  @Override
  public AbstractFormData prepareCreate(ActionFormParam param) throws ProcessingException {
    // This early check knows only the partition; create checks again with the responsible value
    // once the form is filled.
    if (!CoreAccess.quickCheck(CreateActionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData;
    // copy action
    if (param.getTemplateActionKey() != null) {
      // The copy path goes through load, which runs its own read-permission check on the template
      // key. The caller therefore also needs read access to the template.
      ActionFormParam loadParam = DomainRegistry.newFormParam(ActionFormParam.class, param.getPartitionUid());
      loadParam.setActionKey(param.getTemplateActionKey());
      // The template is only read, not edited. With true here, load would try to acquire a
      // semaphore on the template action.
      loadParam.setAcquireLock(false);
      formData = load(loadParam);
      IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
      // prepareCopy changes the loaded template data in place into data for a new action.
      actionBaseService.prepareCopy(param, formData);
    }
    // new action
    else {
      formData = DomainRegistry.newFormData(ActionFormData.class);
      IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
      actionBaseService.prepareCreate(param, formData);
    }
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData0) throws ProcessingException {
    ActionFormData formData = (ActionFormData) formData0;

    // The permission is built from the responsible value, so the outcome can differ per
    // responsible; the value is passed on unchanged, even if null.
    if (!CoreAccess.check(new CreateActionPermission(formData.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    // The same object passed in is returned. Whatever the base service writes into it, such as the
    // action key read by createSucceedingActionByWizard, reaches the caller.
    actionBaseService.create(formData);

    return formData;
  }

  @Override
  public void createSucceedingActionByWizard(CreateSucceedingActionWizardParam param) throws ProcessingException {
    // Order matters: the action must exist before its key can serve the target group and preselect
    // steps. A veto in create stops the chain before either runs.
    ActionFormData afd = (ActionFormData) create(param.getActionFormData());
    // One target group is created from the wizard's search filter form data and passed to
    // preselect as a one-element array.
    ActionSearchKey tgt = SERVICES.getService(IActionAssignProcessService.class).createTargetgroup(afd.getActionKey(), param.getActionAssignSearchFilter().getFormData());
    SERVICES.getService(IReviewStatusProcessService.class).preselect(afd.getActionKey(), new ActionSearchKey[]{tgt});
  }

  @Override
  public AbstractFormData load(ActionFormParam param) throws ProcessingException {
    // permission check
    if (!CoreAccess.check(new ReadActionPermission(param.getActionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ActionFormData formData = DomainRegistry.newFormData(ActionFormData.class);
    // If the semaphore is refused, loading still continues. The result then carries a null
    // semaphore and the locked-by box filled from the VetoException.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getActionKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    // Later steps read formData.getActionKey() rather than the param's key, so loadFlat must run
    // first to fill it.
    actionBaseService.loadFlat(param, formData);
    actionBaseService.loadReactionAndLanguageTables(param, formData);
    actionBaseService.loadCustomFormFieldData(param, formData);
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getActionKey());

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    ActionFormData formData = (ActionFormData) formData0;

    // permission check
    if (!CoreAccess.check(new UpdateActionPermission(formData.getActionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    // The steps mirror load in the same order; documents are stored last under the form's own
    // action key.
    actionBaseService.storeFlat(formData);
    actionBaseService.storeReactionAndLanguageTables(formData);
    actionBaseService.storeCustomFormFieldData(formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getActionKey());

    return formData;
  }

  @Override
  public int remove(ActionKey... actionKey) throws ProcessingException {
    // A null or empty argument returns 0 without any permission check.
    if (actionKey == null || actionKey.length == 0) {
      return 0;
    }

    // permission check
    List<ActionKey> filteredActionKeys = new ArrayList<ActionKey>();
    // Keys without delete permission are dropped silently; a veto comes only when none remain.
    // Example: three keys with one allowed removes just that one, and the base service's count is
    // returned.
    for (ActionKey key : actionKey) {
      if (CoreAccess.check(new DeleteActionPermission(key))) {
        filteredActionKeys.add(key);
      }
    }
    if (filteredActionKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    return actionBaseService.remove(false, filteredActionKeys.toArray(new ActionKey[filteredActionKeys.size()]));
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    // No permission check happens here; the base service computes the field-change result.
    return SERVICES.getService(IActionBaseService.class).handleFieldChange(formData0, changedField);
  }

  @Override
  public RemoteFile getAttachment(ActionLanguageAttachmentKey attachmentKey) throws ProcessingException {
    // An unknown attachment key returns null instead of a veto.
    BsiActionLanguageAttachment eActionLangAttach = JPA.get(BsiActionLanguageAttachment.class, attachmentKey);
    if (eActionLangAttach == null) {
      return null;
    }
    // Read permission is checked against the action that owns the attachment, not against the
    // attachment key itself.
    if (!CoreAccess.check(new ReadActionPermission(eActionLangAttach.getActionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return CoreFileUtility.createRemoteFile(eActionLangAttach.getName(), 0L, eActionLangAttach.getContent());
  }

  @Override
  public void removeExecutedObjects(ActionKey actionKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateActionPermission(actionKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    actionBaseService.removeExecutedObjects(actionKey);
  }

  @Override
  public String getTargetgroupXMLMigration(ActionSearchKey key) throws ProcessingException {
    // The update permission is checked against the action that owns the search, and the stored
    // condition XML is returned unchanged.
    BsiActionSearch bean = JPA.get(BsiActionSearch.class, key);

    if (!CoreAccess.check(new UpdateActionPermission(bean.getActionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return bean.getConditionXml();
  }

  /**
   * Input validation is switched off here, so the form data and message arrive without the usual
   * validation strategy applied.
   */
  @InputValidation(NO_CHECK.class)
  @Override
  public void updateTargetgroupMigration(ActionSearchKey key, AbstractFormData formData, String message) throws ProcessingException {
    BsiActionSearch bean = JPA.get(BsiActionSearch.class, key);

    if (!CoreAccess.check(new UpdateActionPermission(bean.getActionKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Both inputs are optional: a null form data or message leaves the bean's current value
    // untouched. The form data is kept in serialized form, and an IOException is rethrown as a
    // ProcessingException.
    if (formData != null) {
      try {
        bean.setConditionFormData(SerializationUtility.createObjectSerializer().serialize(formData));
      }
      catch (IOException e) {
        throw new ProcessingException("Unable to serialize formdata.", e);
      }
    }
    if (message != null) {
      bean.setMigrationMessage(message);
    }
  }

  @Override
  public ActionRecipientBean loadActionRecipientBean(ActionRecipientKey key) throws ProcessingException {
    // The bean is loaded by the base service with no permission check in this method.
    return SERVICES.getService(IActionBaseService.class).loadActionRecipientBean(key);
  }
}
