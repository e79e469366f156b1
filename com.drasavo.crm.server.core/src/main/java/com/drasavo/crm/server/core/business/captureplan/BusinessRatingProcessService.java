/*
 * Serves the business rating form by checking the update permission on the capture plan of the
 * given business and then delegating to the base rating service. Each method throws a veto with
 * the same text when the check fails, before any data is read or written. A change of the category
 * field swaps in the rating stored for the newly chosen category.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormData;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanEvaluationKey;
import com.drasavo.crm.shared.core.business.captureplan.IBusinessRatingProcessService;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessRatingProcessService extends AbstractService implements IBusinessRatingProcessService {

  /**
   * Starts from fresh form data created through the domain registry, which the base service fills
   * from the parameter.
   */
  @Override
  public AbstractFormData load(BusinessRatingFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateCapturePlanPermission(param.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(BusinessRatingFormData.class);
    SERVICES.getService(IBusinessRatingBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * Returns new, empty form data rather than the stored one, so the caller gets a reset form after
   * a successful save.
   */
  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessRatingFormData formData = (BusinessRatingFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateCapturePlanPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IBusinessRatingBaseService.class).store(abstractFormData);
    // reset data
    return DomainRegistry.newFormData(BusinessRatingFormData.class);
  }

  /**
   * Deletes the evaluation for this business and category; a missing evaluation is not an error.
   */
  @Override
  public void remove(BusinessKey businessKey, Uid categoryUid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateCapturePlanPermission(businessKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IBusinessRatingBaseService.class).remove(businessKey, categoryUid);
  }

  /**
   * Only a change to the category field, or a subclass of it, triggers a lookup; any other field
   * yields empty form data.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    BusinessRatingFormData formData = (BusinessRatingFormData) abstractFormData;
    if (BusinessRatingFormData.Category.class.isAssignableFrom(changedField)) {
      // Guarded by the update permission, like load and store.
      if (!CoreAccess.check(new UpdateCapturePlanPermission(formData.getBusinessKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
      BsiCapturePlanEvaluation evaluation = JPA.get(BsiCapturePlanEvaluation.class, CapturePlanEvaluationKey.createEx(formData.getBusinessKey(), formData.getCategory().getValue()));
      if (evaluation != null) {
        // The result is fresh form data holding just the stored rating of the chosen category,
        // with nothing else carried over from the incoming form.
        formData = DomainRegistry.newFormData(BusinessRatingFormData.class);
        formData.getRating().setValue(evaluation.getRatingUid());
        return formData;
      }
    }
    // Reached for other fields and for a category with no stored evaluation, so the rating comes
    // back empty.
    return DomainRegistry.newFormData(BusinessRatingFormData.class);
  }
}
