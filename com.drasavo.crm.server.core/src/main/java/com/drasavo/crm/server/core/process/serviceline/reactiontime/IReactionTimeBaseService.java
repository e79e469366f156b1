/*
 * Declares the server operations that fill and save the reaction-time form data. Each one writes
 * into or reads from the form data object passed in rather than returning a new one, and may throw
 * ProcessingException.
 */
package com.drasavo.crm.server.core.process.serviceline.reactiontime;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.serviceline.reactiontime.ReactionTimeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IReactionTimeBaseService extends IServerService {

  void prepareCreate(ReactionTimeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ReactionTimeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
