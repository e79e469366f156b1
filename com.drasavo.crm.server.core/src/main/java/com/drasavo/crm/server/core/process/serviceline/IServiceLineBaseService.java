/*
 * Declares the server-side operations behind a service line form. They cover creating a service
 * line, loading and storing its flat fields, and loading and storing each of its tables (service
 * times, routing, teams, process, reaction time) through a shared AbstractFormData. Load methods
 * take a ServiceLineFormParam to select what is loaded, while store methods read only from the
 * form data.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineFormParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IServiceLineBaseService extends IServerService {

  void prepareCreate(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike most operations here, this method, calcSlaDurationInSeconds and
   * getServiceLineDisplayName declare no ProcessingException.
   */
  void prepareServicetimeTable(AbstractFormData formData);

  void calcSlaDurationInSeconds(AbstractFormData formData);

  /**
   * Returns an AbstractFormData rather than void, so callers should keep the returned object
   * instead of assuming the argument was filled in place; storeFlat follows the same shape.
   */
  AbstractFormData loadFlat(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  void loadServiceTimesTable(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadRoutingTables(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadTeamsTable(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadProcessTable(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeServiceTimesTable(AbstractFormData formData) throws ProcessingException;

  void storeTeamsTable(AbstractFormData formData) throws ProcessingException;

  void storeRoutingTables(AbstractFormData formData) throws ProcessingException;

  void storeProcessTable(AbstractFormData formData) throws ProcessingException;

  String getServiceLineDisplayName(ServiceLineKey serviceLineKey);

  void loadReactionTimeTable(ServiceLineFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeReactionTimeTable(AbstractFormData formData) throws ProcessingException;

}
