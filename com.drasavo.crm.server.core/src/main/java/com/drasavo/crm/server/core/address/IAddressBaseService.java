package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * Server service for loading, storing and deleting the addresses owned by a domain root entity.
 */
public interface IAddressBaseService extends IServerService {

  /**
   * Loads the address bean identified by the given key.
   *
   * @param key
   * @return
   * @throws ProcessingException
   */
  AbstractAddressBean loadAddressBean(AddressKey key) throws ProcessingException;

  /**
   * Loads the address beans of the entity identified by the reference key. If
   * usage uids are passed, only those uids are returned.
   *
   * @param domainRootKey
   * @param usageUids
   * @return
   * @throws ProcessingException
   */
  AbstractAddressBean[] loadAddressBeans(IDomainRootKey domainRootKey, Uid... usageUids) throws ProcessingException;

  /**
   * Loads the default address beans of the entity identified by the reference
   * key. If usage uids are passed, only addresses with those usage uids are
   * fetched.
   *
   * @param domainRootKey
   * @param usageUids
   * @return
   * @throws ProcessingException
   */
  Map<Uid, AbstractAddressBean> loadDefaultAddressBeans(final IDomainRootKey domainRootKey, Uid... usageUids) throws ProcessingException;

  /**
   * Loads the company address bean of the given company if it is defined for
   * the entity identified by the given reference key. If no company address is
   * found, <code>null</code> is returned.
   *
   * @param domainRootKey
   * @param companyKey
   * @return
   * @throws ProcessingException
   */
  PhysicalAddressBean loadReferencedPhysicalAddressBean(IDomainRootKey domainRootKey, CompanyKey companyKey) throws ProcessingException;

  /**
   * Loads the electronic address bean for the given channel type if it is
   * defined for the entity identified by the given reference key. If no address
   * is found, <code>null</code> is returned.
   *
   * @param domainRootKey
   * @param companyKey
   * @param channelUid
   * @throws ProcessingException
   */
  ElectronicAddressBean loadReferencedElectronicAddressBean(final IDomainRootKey domainRootKey, CompanyKey companyKey, Uid channelUid) throws ProcessingException;

  /**
   * Loads the electronic address beans of the given channel types for the
   * entity identified by the given reference key.
   *
   * @param domainRootKey
   * @param channelUids
   * @return
   * @throws ProcessingException
   */
  ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey domainRootKey, Uid... channelUids) throws ProcessingException;

  /**
   * Loads the physical address beans for the entity identified by the given
   * reference key.
   *
   * @param domainRootKey
   * @return
   * @throws ProcessingException
   */
  PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey domainRootKey) throws ProcessingException;

  /**
   * Loads the default physical address bean for the entity identified by the
   * given reference key.
   *
   * @param domainRootKey
   * @return
   * @throws ProcessingException
   */
  PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey domainRootKey) throws ProcessingException;

  /**
   * Loads the default electronic address bean for the entity identified by the
   * given reference key.
   *
   * @param domainRootKey
   * @param channelUid
   * @return
   * @throws ProcessingException
   */
  ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey domainRootKey, Uid channelUid) throws ProcessingException;

  /**
   * Fills the given forms field data with address data for the given reference
   * key.
   *
   * @param formFieldData
   * @param domainRootKey
   * @throws ProcessingException
   */
  void loadAddressBox(AbstractFormFieldData formFieldData, IDomainRootKey domainRootKey) throws ProcessingException;

  /**
   * Stores address information from the given form field data.
   *
   * @param formFieldData
   * @param domainRootKey
   * @throws ProcessingException
   */
  void storeAddressBox(AbstractFormFieldData formFieldData, IDomainRootKey domainRootKey) throws ProcessingException;

  /**
   * Gets all usage uids the given address references.
   *
   * @param addressKey
   * @return
   */
  Uid[] getAddressUsageUids(AddressKey addressKey);

  /**
   * Should be called when relevant information of the given address is changed.
   * Updates all child addresses of the given address.
   *
   * @param addressKey
   * @throws ProcessingException
   */
  void updateChildAddresses(AddressKey addressKey) throws ProcessingException;

  /**
   * Loads the address beans of the entity identified by the reference key. The
   * address beans of the exact usage uid are checked first. If these are not
   * found, the address beans of the optional usage uids are checked.
   *
   * @param domainRootKey
   * @param usageUid
   * @param otherUsageUids
   * @return
   * @throws ProcessingException
   */
  AbstractAddressBean getAddressBeanByPriority(IDomainRootKey domainRootKey, Uid usageUid, Uid... otherUsageUids) throws ProcessingException;

  /**
   * Loads the electronic address beans of the entity identified by the
   * reference key. The address beans of the exact channelUid are checked first.
   * If these are not found, the address beans of the optional channel uids are
   * checked.
   *
   * @param domainRootKey
   * @param channelUid
   * @param otherChannelUids
   * @return
   * @throws ProcessingException
   */
  ElectronicAddressBean loadElectronicAddressByPriority(IDomainRootKey domainRootKey, Uid channelUid, Uid... otherChannelUids) throws ProcessingException;

  /**
   * Loads the physical address beans of the entity identified by the reference
   * key, checking the given usage uids in order of priority.
   *
   * @param domainRootKey
   * @param usageUids
   * @return
   * @throws ProcessingException
   */
  PhysicalAddressBean loadPhysicalAddressByPriority(IDomainRootKey domainRootKey, Uid... usageUids) throws ProcessingException;

  /**
   * Loads the global texts used for displaying po boxes.
   *
   * @return
   * @throws ProcessingException
   */
  Map<GlobalTextKey, String> loadAllPoBoxNames() throws ProcessingException;

  /**
   * Deletes the given address.
   *
   * @param addressKey
   * @throws ProcessingException
   */
  void deleteAddress(AddressKey addressKey) throws ProcessingException;
}
