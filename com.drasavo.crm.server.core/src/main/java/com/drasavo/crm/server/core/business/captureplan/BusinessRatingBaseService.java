/*
 * Loads, stores and removes the one capture plan evaluation that belongs to a business and a
 * category, moving its rating between that entity and a business rating form. Evaluations are
 * found by a key built from the business key and the category UID; a missing evaluation simply
 * means no rating, and storing an empty rating deletes it. The two protected mapping methods hold
 * all field copying.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormData;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanEvaluationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class BusinessRatingBaseService extends AbstractService implements IBusinessRatingBaseService {

  @Override
  public void load(BusinessRatingFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessRatingFormData formData = (BusinessRatingFormData) abstractFormData;
    // The category is copied even without a business key, so the form carries the requested
    // category when no lookup can happen.
    if (param.getCategoryUid() != null) {
      formData.getCategory().setValue(param.getCategoryUid());
    }
    // Both key parts are needed for the lookup; with no evaluation found, the rating field keeps
    // whatever the passed form data had.
    if (param.getBusinessKey() != null && param.getCategoryUid() != null) {
      BsiCapturePlanEvaluation evaluation = JPA.get(BsiCapturePlanEvaluation.class, CapturePlanEvaluationKey.createEx(param.getBusinessKey(), param.getCategoryUid()));
      if (evaluation != null) {
        fromEntityBeanToFormData(evaluation, formData);
      }
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessRatingFormData formData = (BusinessRatingFormData) abstractFormData;
    CapturePlanEvaluationKey businessEvalutionKey = CapturePlanEvaluationKey.createEx(formData.getBusinessKey(), formData.getCategory().getValue());
    // A cleared rating removes any stored evaluation instead of saving a row without a rating.
    if (formData.getRating().getValue() == null) {
      BsiCapturePlanEvaluation evaluation = JPA.get(BsiCapturePlanEvaluation.class, businessEvalutionKey);
      if (evaluation != null) {
        JPA.delete(evaluation);
      }
    }
    else {
      // create persistent object if necessary
      BsiCapturePlanEvaluation evaluation = JPA.get(BsiCapturePlanEvaluation.class, businessEvalutionKey);
      // A new evaluation receives its key and is persisted first, then filled by the same mapping
      // as an existing one.
      if (evaluation == null) {
        evaluation = ServerDomainRegistry.newJPAEntity(BsiCapturePlanEvaluation.class);
        evaluation.setCompositeKey(businessEvalutionKey);
        JPA.persist(evaluation);
      }
      fromFormDataToEntityBean(formData, evaluation);
    }
  }

  @Override
  public void remove(BusinessKey businessKey, Uid categoryUid) throws ProcessingException {
    BsiCapturePlanEvaluation evaluation = JPA.get(BsiCapturePlanEvaluation.class, CapturePlanEvaluationKey.createEx(businessKey, categoryUid));
    if (evaluation != null) {
      JPA.delete(evaluation);
    }
  }

  /**
   * Only the rating and the SWOT UID are written; the SWOT UID comes from a plain form data
   * property, not a field.
   */
  protected void fromFormDataToEntityBean(BusinessRatingFormData formData, BsiCapturePlanEvaluation evaluation) throws ProcessingException {
    evaluation.setRatingUid(formData.getRating().getValue());
    evaluation.setSwotUid(formData.getSwotUid());
  }

  /**
   * Only the rating is read back; the SWOT UID is not copied into the form.
   */
  protected void fromEntityBeanToFormData(BsiCapturePlanEvaluation evaluation, BusinessRatingFormData formData) throws ProcessingException {
    formData.getRating().setValue(evaluation.getRatingUid());
  }

}
