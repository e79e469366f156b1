package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service Interface to handle ActionLanguageBase
 */
public interface IActionLanguageBaseService extends IService {

  /**
   * Triggered on opening of detail form NEW
   */
  void prepareCreate(ActionLanguageFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW (copy)
   */
  void prepareCopy(ActionLanguageFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form EDIT
   */
  void load(ActionLanguageFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on submission of detail form EDIT
   */
  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on removal of page data NEW
   */
  void remove(AbstractFormData formData) throws ProcessingException;
}
