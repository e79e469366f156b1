/*
 * Declares setup calls for all interfaces, for the Adv interfaces and for the Adv cardholder
 * interface, plus a reload of Vampir client data.
 */
package com.drasavo.crm.shared.services.custom.interfacesetup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInterfaceSetupService extends IService {
  public void setupAllInterfaces() throws ProcessingException;

  public void setupAdvInterfaces() throws ProcessingException;

  public void setupAdvCardholderInterface() throws ProcessingException;

  public void reloadVampirClientData() throws ProcessingException;
}
