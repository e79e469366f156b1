/*
 * Merge-company service: load builds form data from a MergeCompanyFormParam, and store takes form
 * data and returns form data.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IMergeCompanyProcessService extends IService {
  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(MergeCompanyFormParam formParam) throws ProcessingException;
}
