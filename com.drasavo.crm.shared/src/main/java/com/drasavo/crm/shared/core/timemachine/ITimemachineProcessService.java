/*
 * Service contract for the timemachine: load returns form data for a TimemachineFormParam, and
 * getMergedKeys returns a map from one domain root key to another.
 */
package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the timemachine process (implemented by TimemachineProcessService).
 */
public interface ITimemachineProcessService extends IService {
  AbstractFormData load(TimemachineFormParam param) throws ProcessingException;

  Map<IDomainRootKey, IDomainRootKey> getMergedKeys();
}
