/*
 * Server-side persistence steps for reaction codes, called by ReactionCodeProcessService after it
 * has checked permissions. Form data arrives typed as AbstractFormData, and
 * ReactionCodeBaseService casts it to ReactionCodeFormData.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IReactionCodeBaseService extends IServerService {
  void prepareCreate(ReactionCodeFormParam input, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ReactionCodeFormParam input, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
