/*
 * Serves the action assign form. The read operations are gated by a partition-wide quick check of
 * the review status read permission. They delegate the actual filling of the form data to
 * IActionAssignBaseService and return the same instance they were given or built. Target groups
 * are stored as BsiActionSearch rows tied to one action, each holding the search form data
 * serialized to bytes. Creating and deleting a target group needs update permission on that
 * specific action rather than the partition check.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.IActionAssignProcessService;
import com.drasavo.crm.shared.core.marketing.action.UpdateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionAssignProcessService extends AbstractService implements IActionAssignProcessService {

  /**
   * Builds an empty form data, has the base service fill it from the param and then fill its
   * search table. The returned form therefore arrives with both parts loaded in one call.
   */
  @Override
  public AbstractFormData load(ActionAssignFormParam formParam) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    ActionAssignFormData formData = DomainRegistry.newFormData(ActionAssignFormData.class);
    SERVICES.getService(IActionAssignBaseService.class).load(formParam, formData);
    SERVICES.getService(IActionAssignBaseService.class).loadSearchTable(formData);
    return formData;
  }

  /**
   * Refills only the search table of a form the client already holds, writing into the passed
   * object and returning it.
   */
  @Override
  public AbstractFormData loadSearchTable(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IActionAssignBaseService.class).loadSearchTable(formData);
    return formData;
  }

  /**
   * Same permission gate as the other loaders; the base service writes the analysis box values
   * into the given form data.
   */
  @Override
  public AbstractFormData loadAnalysisBox(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IActionAssignBaseService.class).loadAnalysisBox(formData);
    return formData;
  }

  /**
   * Same gate again; only the result table part of the passed form is loaded.
   */
  @Override
  public AbstractFormData loadResultTable(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IActionAssignBaseService.class).loadResultTable(formData);
    return formData;
  }

  /**
   * The cast runs before the permission check, so form data of any other type fails with a
   * ClassCastException before any permission is checked. Permission is checked per action through
   * UpdateActionPermission, not per partition as in the read methods.
   */
  @Override
  public ActionSearchKey createTargetgroup(ActionKey actionKey, AbstractFormData formData) throws ProcessingException {
      ActionAssignSearchFormData itemSearchData = (ActionAssignSearchFormData) formData;
      if (!CoreAccess.check(new UpdateActionPermission(actionKey))) {
          throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
      BsiActionSearch entity = ServerDomainRegistry.newJPAEntity(BsiActionSearch.class);
      entity.setActionKey(actionKey);
      // The entity is persisted first. The serialized search conditions are then set on it, and
      // the key read back from it is returned.
      JPA.persist(entity);
      entity.setConditionFormData(CoreUtility.convertToByte(itemSearchData));
      return entity.getKey();
  }

  @Override
  public void deleteTargetgroup(ActionSearchKey key) throws ProcessingException {
      // A key with no stored row counts as already gone and returns without any permission check.
      // Otherwise the check uses the action recorded on the row, not one supplied by the caller.
      BsiActionSearch itemSearch = JPA.get(BsiActionSearch.class, key);
      if (itemSearch == null) {
          return;
      }
      if (!CoreAccess.check(new UpdateActionPermission(itemSearch.getActionKey()))) {
          throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
      JPA.delete(itemSearch);
  }
}
