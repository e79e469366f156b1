/*
 * Accepts a map from attribute Uid to a Boolean that sets attribute field visibility.
 */
package com.drasavo.crm.shared.core.process;

import java.util.HashMap;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IProcessWizardConfigurableFieldsObjectFacade {
  void setAttributeFieldVisibilityMapping(HashMap<Uid,Boolean> hashMap);
}
