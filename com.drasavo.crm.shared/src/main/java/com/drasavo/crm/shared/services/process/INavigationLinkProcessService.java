/*
 * Declares a Scout service contract for navigation links in which prepareCreate and load return
 * form data, while create and store return nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface INavigationLinkProcessService extends IService {

  NavigationLinkFormData prepareCreate(NavigationLinkFormData formData) throws ProcessingException;

  void create(NavigationLinkFormData formData) throws ProcessingException;

  NavigationLinkFormData load(NavigationLinkFormData formData) throws ProcessingException;

  void store(NavigationLinkFormData formData) throws ProcessingException;

  /**
   * Takes an array of Long keys rather than form data and returns an int result.
   */
  int delete(Long[] key) throws ProcessingException;

}
