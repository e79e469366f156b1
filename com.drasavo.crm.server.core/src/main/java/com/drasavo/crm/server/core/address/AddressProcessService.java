/*
 * Serves the address process-service interface by handing each request to the IAddressBaseService,
 * which is looked up through SERVICES on every call rather than held in a field. Most methods
 * return the base service's result unchanged. Two of them reshape it: getElectronicAddressValues
 * reduces loaded electronic beans to their channel value strings, and loadDefaultAddressBeans
 * flattens the base service's map of defaults into an array.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AddressProcessService extends AbstractService implements IAddressProcessService {

  public AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException {
    // No service reference is cached, so each call resolves whichever IAddressBaseService
    // implementation SERVICES returns at that moment.
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadAddressBean(addressKey);
  }

  @Override
  public AbstractAddressBean[] loadAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadAddressBeans(itemKey, channelUids);
  }

  public PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey) throws ProcessingException {
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadPhysicalAddressBeans(itemKey);
  }

  public ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadElectronicAddressBeans(itemKey, channelUids);
  }

  /**
   * Wraps the single channel UID into the varargs array of loadElectronicAddressBeans, so only
   * that channel is requested.
   */
  public String[] getElectronicAddressValues(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException {
    ElectronicAddressBean[] electronicAddresses = loadElectronicAddressBeans(itemKey, channelUid);
    List<String> channelValues = new ArrayList<String>();
    // Values are copied in the order the beans were returned and duplicates are kept; an empty
    // bean array yields an empty String array.
    for (ElectronicAddressBean electronicAddress : electronicAddresses) {
      channelValues.add(electronicAddress.getChannelValue());
    }
    return channelValues.toArray(new String[channelValues.size()]);
  }

  public AbstractAddressBean[] loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    // The map holds at most one default bean per Uid key, so the returned array has one entry per
    // key present.
    Map<Uid, AbstractAddressBean> addresses = SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadDefaultAddressBeans(itemKey, channelUids);
    // Array order follows the returned map's iteration order, which depends on the Map
    // implementation the base service builds.
    return addresses.values().toArray(new AbstractAddressBean[addresses.size()]);
  }

  @Override
  public PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException {
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(itemKey);
  }

  public ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException {
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(itemKey, channelUid);
  }

  public AbstractAddressBean getAddressBeanByPriority(IDomainRootKey itemKey, Uid channelUid, Uid... addressUsagePriorities) throws ProcessingException {
    // The interpretation of addressUsagePriorities is left entirely to the base service.
    return SERVICES.<IAddressBaseService> getService(IAddressBaseService.class).getAddressBeanByPriority(itemKey, channelUid, addressUsagePriorities);
  }

}
