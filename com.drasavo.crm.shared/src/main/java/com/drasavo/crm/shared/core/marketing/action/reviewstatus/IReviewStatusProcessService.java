/*
 * Service contract for single review status records and for bulk status changes on action
 * recipients. The form methods work in pairs: prepareCreate and load take a ReviewStatusFormParam
 * and return form data, while create and store take that form data back. handleFieldChange takes
 * the current form data together with the class of the field that changed.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.service.IService;

public interface IReviewStatusProcessService extends IService {

  AbstractFormData prepareCreate(ReviewStatusFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData load(ReviewStatusFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData0, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  void removeAll(ActionKey actionKey) throws ProcessingException;

  /**
   * Calling this with no search keys passes an empty array, not null. Unlike the bean overload
   * below, it returns nothing.
   */
  void preselect(ActionKey actionKey, ActionSearchKey... actionSearchKeys) throws ProcessingException;

  int preselect(ActionRecipientBean... actionRecipientBeans) throws ProcessingException;

  int confirm(List<ActionRecipientBean> recipients) throws ProcessingException;

  int reject(List<ActionRecipientBean> recipients) throws ProcessingException;

  int remove(List<ActionRecipientKey> keys) throws ProcessingException;
}
