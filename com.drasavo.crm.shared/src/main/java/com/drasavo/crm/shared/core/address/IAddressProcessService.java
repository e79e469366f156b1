/*
 * Server service that loads address beans for one address key or for a root item's addresses. Most
 * loaders can be narrowed to channels through varargs identifiers, and each declares
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressProcessService extends IService {
  AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException;

  /**
   * Takes the channel identifiers as varargs, so a call may pass none, one or several.
   */
  AbstractAddressBean[] loadAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;

  PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey) throws ProcessingException;

  ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;

  /**
   * Returns only the text values of one channel, not whole beans.
   */
  String[] getElectronicAddressValues(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException;

  AbstractAddressBean[] loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;

  PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException;

  ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException;

  /**
   * The usage identifiers are given as varargs in the order in which they are tried.
   */
  AbstractAddressBean getAddressBeanByPriority(IDomainRootKey itemKey, Uid channelUid, Uid... addressUsagePriorities) throws ProcessingException;
}
