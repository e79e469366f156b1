/*
 * Shared entry point of the address domain. It makes address beans and formatters for a channel,
 * checks, normalizes and compares address data, turns raw text into a physical address, and builds
 * address item facades for a legal entity's addresses. Creation and checking methods that take a
 * channel identifier pick behavior per channel; several of them declare ProcessingException.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;

/**
 * Shared part of the Address domain.
 */
public interface IAddressDomain extends IDomain {
  /**
   * A formatter for beans of any kind, unlike the two typed factories that follow.
   */
  IAddressFormatter<AbstractAddressBean> createAddressFormatter();

  ElectronicAddressFormatter createElectronicAddressFormatter();

  PhysicalAddressFormatter createPhysicalAddressFormatter();

  boolean hasValidAddress(AbstractAddressBean addressBean, Uid addressChannelUid) throws ProcessingException;

  /**
   * Declares ProcessingException, unlike the typed electronic and physical factories.
   */
  AbstractAddressBean createAddressBean(Uid channelUid) throws ProcessingException;

  ElectronicAddressBean createElectronicAddressBean(Uid channelUid);

  ElectronicAddressBean createElectronicAddressBean(Uid channelUid, String channelValue);

  PhysicalAddressBean createPhysicalAddressBean(Uid channelUid);

  PhysicalAddressBean createPhysicalAddressBean();

  void enrichAddressBean(AbstractAddressBean addressBean, Uid partitionUid) throws ProcessingException;

  /**
   * Returns facades typed to any address bean subclass, so electronic and physical items arrive in
   * one list.
   */
  List<IAddressItemFacade<? extends AbstractAddressBean>> createAddressItems(IAddressItemsFacade addressItemFacade, AddressData addressData, Uid partitionUid) throws ProcessingException;

  /**
   * Takes the country's ISO code as well as the channel and value.
   */
  String normalizeChannelValue(Uid channelUid, String channelValue, String countryIsoCode) throws ProcessingException;

  /**
   * Reports an invalid value by throwing VetoException rather than returning a result.
   */
  void validateChannelValue(Uid channelUid, String channelValue) throws VetoException;

  boolean isMainAddressDataEqual(AbstractAddressBean addressBean1, AbstractAddressBean addressBean2);

  boolean hasRawPhysicalAddressData(String potentialRawPhysicalAddressData);

  PhysicalAddressBean rawPhysicalAddressDataToAddressBean(String rawData);

  Uid[] getElectronicChannelUids();

  /**
   * Takes the usage identifiers as varargs, so a call may pass none, one or several.
   */
  void modifyAddressUsages(AbstractAddressBean addressBean, boolean add, Uid... usageUids);
}
