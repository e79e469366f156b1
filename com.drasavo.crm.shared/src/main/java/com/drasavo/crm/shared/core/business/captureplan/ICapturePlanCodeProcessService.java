/*
 * Service contract for the capture plan code form. load and store exchange form data, and one
 * lookup returns the attribute definition for a built-in code Uid. Each method can throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICapturePlanCodeProcessService extends IService {

  AbstractFormData load(CapturePlanCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes the Uid of a built-in code and returns an AttributeDefinition.
   */
  AttributeDefinition getAttributeDefinitionForBuiltInCode(Uid codeUid) throws ProcessingException;
}
