/*
 * Declares merging of codes, either from form data or directly from a source Uid into a target
 * Uid. In the second overload the target comes first.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergeCodeBaseService extends IServerService {

  public void merge(AbstractFormData formData) throws ProcessingException;

  public void merge(Uid mergeTarget, Uid mergeSource) throws ProcessingException;
}
