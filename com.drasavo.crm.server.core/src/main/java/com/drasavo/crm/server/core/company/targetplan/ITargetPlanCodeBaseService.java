/*
 * Declares loading and storing of the target plan code form. Load fills a caller-supplied form
 * data object from the parameter, and store writes it back.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITargetPlanCodeBaseService extends IServerService {

  void load(TargetPlanCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

}
