/*
 * Creates and lists a legal entity's default and other physical and electronic address items.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The addresses of a legal entity.
 */
public interface IAddressItemsFacade {
  IPhysicalAddressItemFacade createDefaultPhysicalAddress();

  /**
   * Declares ProcessingException, while the physical variant declares no checked exception.
   */
  void createElectronicAddressPreventDuplicates(ElectronicAddressBean addressBean) throws ProcessingException;

  void createPhysicalAddressPreventDuplicates(PhysicalAddressBean addressBean);

  IPhysicalAddressItemFacade getDefaultPhysicalAddress();

  /**
   * Takes the channel and value directly instead of a prepared bean.
   */
  IElectronicAddressItemFacade createDefaultElectronicAddress(Uid channelUid, String channelValue);

  IElectronicAddressItemFacade[] getElectronicAddressItems();

  IPhysicalAddressItemFacade[] getPhysicalAddressItems();
}
