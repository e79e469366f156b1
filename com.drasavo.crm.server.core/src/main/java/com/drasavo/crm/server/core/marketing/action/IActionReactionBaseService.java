package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Service Interface to handle ActionReaction
 */
public interface IActionReactionBaseService extends IServerService {

  /**
   * Triggered on opening of detail form NEW
   */
  void prepareCreate(ActionReactionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW (copy)
   */
  void prepareCopy(ActionReactionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form EDIT
   */
  void load(ActionReactionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on submission of detail form EDIT
   */
  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on removal of page data NEW
   */
  void remove(ActionReactionKey... keys) throws org.eclipse.scout.commons.exception.ProcessingException;

  /**
   * Removes every reaction that belongs to the given action, unlike remove, which takes single
   * reaction keys.
   */
  void removeAll(ActionKey key) throws ProcessingException;
}
