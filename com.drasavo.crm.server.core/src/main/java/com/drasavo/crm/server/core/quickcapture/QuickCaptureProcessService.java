/*
 * Sits between the shared quick-capture service interface and the server-only
 * IQuickCaptureBaseService. Every method passes its form data straight to the method of the same
 * name on that base service and returns its result, so all the real work is done there. The class
 * keeps no state, so the order of calls is set by the client form and not by this class.
 */
package com.drasavo.crm.server.core.quickcapture;

import com.drasavo.crm.shared.core.quickcapture.IQuickCaptureProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Because the base service is looked up again on each call, whichever implementation the registry
 * ranks highest at that moment handles the request.
 */
public class QuickCaptureProcessService extends AbstractService implements IQuickCaptureProcessService {

  @Override
  public AbstractFormData init(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    // The same form data object goes in, and the base service's result goes back to the caller
    // unchanged.
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).init(formData);
  }

  @Override
  public AbstractFormData getCandidates(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    // The candidate search runs entirely in the base service, and the matches come back in the
    // returned form data.
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).getCandidates(formData);
  }

  @Override
  public AbstractFormData linkToPerson(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    // Linking to a person and linking to a company are two separate delegations, so each can be
    // changed on its own in the base service.
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).linkToPerson(formData);
  }

  @Override
  public AbstractFormData linkToCompany(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).linkToCompany(formData);
  }

  @Override
  public AbstractFormData autoStoreCompany(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    // Automatic storing of companies and of persons follows the same pass-through pattern as the
    // methods above.
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).autoStoreCompany(formData);
  }

  @Override
  public AbstractFormData autoStorePerson(AbstractFormData formData0) throws ProcessingException {
    AbstractFormData formData = (AbstractFormData) formData0;
    return SERVICES.<IQuickCaptureBaseService> getService(IQuickCaptureBaseService.class).autoStorePerson(formData);
  }
}
