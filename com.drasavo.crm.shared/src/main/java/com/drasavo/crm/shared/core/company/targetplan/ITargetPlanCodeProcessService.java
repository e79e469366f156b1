/*
 * Service contract for target plan code settings. load returns form data for a parameter that has
 * no fields, and store takes edited form data back. The third method yields an attribute
 * definition for a built-in code uid.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ITargetPlanCodeProcessService extends IService {
  AbstractFormData load(TargetPlanCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AttributeDefinition getAttributeDefinitionForBuiltInCode(Uid codeUid) throws ProcessingException;
}
