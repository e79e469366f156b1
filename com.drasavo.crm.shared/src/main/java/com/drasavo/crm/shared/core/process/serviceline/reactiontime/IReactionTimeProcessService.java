/*
 * Scout service contract whose single method takes a ReactionTimeFormParam and returns form data,
 * signalling failures with ProcessingException.
 */
package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReactionTimeProcessService extends IService {
  AbstractFormData prepareCreate(ReactionTimeFormParam formParam) throws ProcessingException;
}
