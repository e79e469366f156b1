/*
 * Service contract with a single load call that takes form data and returns form data, throwing
 * ProcessingException on failure.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITemplateListingReportService extends IService {
  AbstractFormData load(AbstractFormData formData) throws ProcessingException;
}
