/*
 * Declares the server calls behind a review status form: prepareCreate and create for a new
 * record, and load and store for an existing one. All of them exchange AbstractFormData, and
 * ReviewStatusFormParam selects what prepareCreate and load fill in.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;

public interface IReviewStatusBaseService extends IServerService {

  void prepareCreate(ReviewStatusFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ReviewStatusFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Input to this call is validated with the QUERY strategy; fieldChanged names the form field
   * data class whose value changed.
   */
  @InputValidation(value = IValidationStrategy.QUERY.class)
  void handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldChanged) throws ProcessingException;

  void preselect(ActionKey actionKey, ActionSearchKey[] searchStrategies) throws ProcessingException;

}
