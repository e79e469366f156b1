/*
 * Service contract for merging codes: store saves the merge form, and handleFieldChange receives
 * the form data together with the class of the changed field and returns form data to show.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

/**
 * Service of the merge code process (implemented by MergeCodeProcessService).
 */
public interface IMergeCodeProcessService extends IService {
  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldEvent) throws ProcessingException;
}
