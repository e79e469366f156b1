/*
 * Declares the server-side quick-capture operations. Each one takes the capture form's data and
 * returns form data, either to start the capture, to find matching candidates, to link the
 * captured entry to a person or a company, or to store a person or company automatically.
 */
package com.drasavo.crm.server.core.quickcapture;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * QuickCaptureProcessService looks up the implementation through the service registry on every
 * call.
 */
public interface IQuickCaptureBaseService extends IServerService {

  AbstractFormData init(AbstractFormData formData) throws ProcessingException;

  AbstractFormData getCandidates(AbstractFormData formData) throws ProcessingException;

  AbstractFormData linkToPerson(AbstractFormData formData) throws ProcessingException;

  AbstractFormData linkToCompany(AbstractFormData formData) throws ProcessingException;

  AbstractFormData autoStoreCompany(AbstractFormData formData) throws ProcessingException;

  AbstractFormData autoStorePerson(AbstractFormData formData) throws ProcessingException;
}
