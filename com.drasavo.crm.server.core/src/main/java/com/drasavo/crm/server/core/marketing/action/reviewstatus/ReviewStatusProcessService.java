/*
 * Guards and dispatches changes to the review status of marketing action recipients. Each public
 * operation first checks a CoreAccess permission and throws a VetoException with a translated
 * message when it fails. Otherwise it hands the work to IReviewStatusBaseService for form
 * handling, or to IReviewStatusSupportService for bulk recipient changes. Bulk status changes
 * accept partial authorization: items the caller may not touch are skipped, and a veto is raised
 * only when nothing at all was inserted or updated. Preselection over a whole action is serialized
 * per action through a semaphore and a temporary action status.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IActionBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.DeleteActionPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CreateReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.UpdateReviewStatusPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReviewStatusProcessService extends AbstractService implements IReviewStatusProcessService {

  /**
   * Because && binds tighter than ||, the veto fires in two cases: person and action are both set
   * and the specific permission fails, or the partition-wide quick check fails. With a null person
   * or action, only the quick check applies.
   */
  @SuppressWarnings("deprecation")
  @Override
  public AbstractFormData prepareCreate(ReviewStatusFormParam param) throws ProcessingException {
    if (param.getPersonKey() != null
        && param.getActionKey() != null
        && !CoreAccess.check(new CreateReviewStatusPermission(param.getActionKey(), param.getPersonKey(), param.getCompanyKey())) || !CoreAccess.quickCheck(CreateReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    ReviewStatusFormData formData = DomainRegistry.newFormData(ReviewStatusFormData.class);
    SERVICES.getService(IReviewStatusBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @SuppressWarnings("deprecation")
  @Override
  public AbstractFormData create(AbstractFormData formData0) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) formData0;
    PersonKey personKey = formData.getPerson().getValue();
    CompanyPersonKey companyPersonKey = formData.getCompanyRole().getValue();
    // keep the company key
    CompanyKey companyKey = formData.getCompany().getValue();
    // The company of the chosen company role overrides the separately entered company, so the
    // permission is checked against the company that the role belongs to.
    if (companyPersonKey != null) {
      // take company key from company person, if any
      companyKey = companyPersonKey.getCompanyKey();
    }

    if (!CoreAccess.check(new CreateReviewStatusPermission(formData.getAction().getValue(), personKey, companyKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IReviewStatusBaseService.class).create(formData);
    return formData;
  }

  /**
   * A null recipient key is rejected as an invalid value before any permission check, so the
   * caller gets InvalidValue rather than the not-allowed message.
   */
  @SuppressWarnings("deprecation")
  @Override
  public AbstractFormData load(ReviewStatusFormParam param) throws ProcessingException {
    ActionRecipientKey actionRecipient = param.getActionRecipientKey();
    if (actionRecipient == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    if (CoreAccess.check(new ReadReviewStatusPermission(actionRecipient))) {
      ReviewStatusFormData formData = DomainRegistry.newFormData(ReviewStatusFormData.class);
      SERVICES.getService(IReviewStatusBaseService.class).load(param, formData);
      return formData;
    }
    throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
  }

  @SuppressWarnings("deprecation")
  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) formData0;

    if (!CoreAccess.check(new UpdateReviewStatusPermission(formData.getActionRecipient()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IReviewStatusBaseService.class).store(formData);
    // The caller receives a freshly created empty form data, not the values that were just stored.
    formData = DomainRegistry.newFormData(ReviewStatusFormData.class);
    return formData;
  }

  /**
   * Passes the form data straight to the base service without any permission check and returns the
   * same instance it received.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    SERVICES.getService(IReviewStatusBaseService.class).handleFieldChange(formData0, changedField);
    return formData0;
  }

  /**
   * @see com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService#removeAll(com.drasavo.crm.shared.core.marketing.action.ActionKey)
   */
  @SuppressWarnings("deprecation")
  @Override
  public void removeAll(ActionKey actionKey) throws ProcessingException {
    // A null key does nothing at all; only a non-null key is checked against the delete permission
    // of its action.
    if (actionKey != null) {
      // check the permission
      if (!CoreAccess.check(new DeleteActionPermission(actionKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
      }

      SERVICES.getService(IReviewStatusSupportService.class).removeAll(actionKey);
    }
  }

  /**
   * @see com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService#preselect(com.drasavo.crm.shared.core.marketing.action.ActionKey, com.drasavo.crm.shared.core.marketing.action.ActionSearchKey[])
   */
  @SuppressWarnings("deprecation")
  @Override
  public void preselect(ActionKey actionKey, ActionSearchKey... actionSearchKeys) throws ProcessingException {
    // Null or empty search keys return before the permission check and before the action is
    // loaded.
    if (actionSearchKeys == null || actionSearchKeys.length == 0) {
      return;
    }

    if (!CoreAccess.quickCheck(CreateReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    BsiAction action = JPA.get(BsiAction.class, actionKey);
    // The status is captured before the semaphore is taken so that the finally block can restore
    // it, even when the preselection fails or the semaphore is never granted.
    final Uid oldStatusUid = action.getStatusUid();
    SemaphoreToken semaphore = null;
    try {
      // If acquire throws, semaphore stays null, which the catch block uses to tell a blocked
      // start apart from a veto raised later by the preselection itself.
      semaphore = SERVICES.getService(ISemaphoreBaseService.class).acquire(actionKey);

      // The running status is written in a separate transaction; when a competing call is blocked
      // at acquire, its catch block reads the action status to decide which message to give.
      SERVICES.getService(IActionBaseService.class).setStatusUidInSeparateTransaction(actionKey, ActionStatusCodeType.PreselectionRunningCode.UID);

      // then perform the preselection.
      SERVICES.getService(IReviewStatusBaseService.class).preselect(actionKey, actionSearchKeys);
    }
    catch (VetoException ve) {
      // check for reservation
      if (semaphore == null) {
        // if no semaphore was granted, this service was blocked, most propable reason is another running assignment.
        if (action.getStatusUid() == ActionStatusCodeType.PreselectionRunningCode.UID) {
          // A blocked start while the action shows the running status is reported as a concurrent
          // target group assignment; any other blocked start rethrows the original veto.
          throw new VetoException(TEXTS.get("AnotherActionTargetgroupAssignmentAlreadyActivMsg"));
        }
        else {
          throw ve;
        }
      }
      // otherwise the veto exception was fired downstream and is swallowed.
    }
    finally {
      // Runs on every path, including when semaphore is still null, and then returns the action to
      // the status it had before the call.
      SERVICES.getService(ISemaphoreBaseService.class).release(semaphore);
      SERVICES.getService(IActionBaseService.class).setStatusUidInSeparateTransaction(actionKey, oldStatusUid);
    }
  }

  /**
   * @see com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService#preselect(com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean[])
   */
  @SuppressWarnings("deprecation")
  @Override
  public int preselect(ActionRecipientBean... actionRecipientBeans) throws ProcessingException {
    // Null or empty input returns 0. Beans failing the create permission are dropped, and the rest
    // are inserted as preselected; a veto is raised only if every bean was dropped. Example: with
    // 3 beans of which 1 is not permitted, 2 are passed on and the support service's count is
    // returned.
    int retVal = 0;
    if (actionRecipientBeans != null && actionRecipientBeans.length != 0) {
      // check permission...
      List<ActionRecipientBean> beans = new ArrayList<>();
      for (ActionRecipientBean bean : actionRecipientBeans) {
        if (CoreAccess.check(new CreateReviewStatusPermission(bean.getActionKey(), bean.getPersonKey(), bean.getCompanyKey()))) {
          beans.add(bean);
        }
      }
      if (beans.size() == 0) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
      // ...and perform
      retVal = SERVICES.getService(IReviewStatusSupportService.class).computeAddressesAndInsertActionRecipient(true, ActionReviewStatusCodeType.PreselectedCode.UID,
          beans.toArray(new ActionRecipientBean[beans.size()]));
    }
    return retVal;
  }

  /**
   * Confirms through save, which links unlinked recipients with the confirmed status and updates
   * already linked ones to it.
   */
  @Override
  public int confirm(List<ActionRecipientBean> recipients) throws ProcessingException {
    return save(recipients, ActionReviewStatusCodeType.ConfirmedCode.UID);
  }

  @Override
  public int reject(List<ActionRecipientBean> recipients) throws ProcessingException {
    return save(recipients, ActionReviewStatusCodeType.RejectedCode.UID);
  }

  /**
   * Marks each permitted recipient as removed by a status update rather than deleting it, and
   * counts only updates the support service reports as successful. Example: of 4 keys, 1 is not
   * permitted and 1 update returns false, so 2 is returned. If all four fail, a veto is thrown
   * even where permission was granted. Null or empty input returns 0 without a veto.
   */
  @SuppressWarnings("deprecation")
  @Override
  public int remove(List<ActionRecipientKey> keys) throws ProcessingException {
    int retVal = 0;
    if (keys == null || keys.size() == 0) {
      return retVal;
    }

    Uid statusUid = ActionReviewStatusCodeType.RemovedCode.UID;

    IReviewStatusSupportService rsSvc = SERVICES.getService(IReviewStatusSupportService.class);
    for (ActionRecipientKey key : keys) {
      if (CoreAccess.check(new UpdateReviewStatusPermission(key))) {
        if (rsSvc.updateActionRecipientStatus(key, statusUid)) {
          retVal++;
        }
      }
    }
    if (retVal == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    return retVal;
  }

  /**
   * handles status changes for action recipients.
   */
  @SuppressWarnings("deprecation")
  protected int save(List<ActionRecipientBean> recipients, Uid statusUid) throws ProcessingException {
    // Recipients without a recipient key are collected for insertion once the create permission
    // passes; recipients with a key are updated in place once the update permission passes. The
    // insert call runs even with an empty array. The result adds the update count to the insert
    // count, for example 2 successful updates plus 3 inserted gives 5. A total of zero, whether
    // from missing permissions or from no effective change, ends in a veto.
    int retVal = 0;
    if (recipients == null || recipients.size() == 0) {
      return retVal;
    }

    List<ActionRecipientBean> recipientsToInsert = new ArrayList<>();
    IReviewStatusSupportService rsSvc = SERVICES.getService(IReviewStatusSupportService.class);
    for (ActionRecipientBean recipient : recipients) {
      ActionRecipientKey key = recipient.getActionRecipientKey();
      if (key == null) {
        // no connection has been established yet. -> first establish
        if (CoreAccess.check(new CreateReviewStatusPermission(recipient.getActionKey(), recipient.getPersonKey(), recipient.getCompanyKey()))) {
          recipientsToInsert.add(recipient);
        }
      }
      else {
        if (CoreAccess.check(new UpdateReviewStatusPermission(key))) {
          // connection is already established, so simply update
          if (rsSvc.updateActionRecipientStatus(key, statusUid)) {
            retVal++;
          }
        }
      }
    }

    // insert unknown
    retVal += rsSvc.computeAddressesAndInsertActionRecipient(true, statusUid, recipientsToInsert.toArray(new ActionRecipientBean[recipientsToInsert.size()]));

    if (retVal == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    return retVal;
  }
}
