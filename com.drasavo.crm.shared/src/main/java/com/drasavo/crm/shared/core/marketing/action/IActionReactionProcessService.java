/*
 * Builds form data for a new action reaction from an ActionReactionFormParam, while
 * importReactionGroup takes a reaction group Uid with the same param and returns an array of form
 * data.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IActionReactionProcessService extends IService {

  AbstractFormData prepareCreate(ActionReactionFormParam param) throws ProcessingException;

  AbstractFormData[] importReactionGroup(Uid reactionGroupUid, ActionReactionFormParam param) throws ProcessingException;
}
