package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.address.IAddressDomain;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server side part of the address domain.
 */
public interface IAddressServerDomain extends IAddressDomain, IServerDomain {

  /**
   * Returns true if both addresses are semantically identical. Additional
   * address properties can be checked individually by passing the
   * corresponding property flag.
   *
   * @param sourceAddress
   * @param targetAddress
   * @param checkCompany
   * @param checkAdditionalLine1
   * @param checkAdditionalLine2
   * @param checkPo
   * @param checkDisplayStreet
   * @param checkChannel1
   * @param checkChannel2
   * @param checkChannel3
   * @return
   */
  boolean isSameAddress(BsiAddress sourceAddress, BsiAddress targetAddress, boolean checkCompany, boolean checkAdditionalLine1, boolean checkAdditionalLine2, boolean checkPo, boolean checkDisplayStreet, boolean checkChannel1, boolean checkChannel2, boolean checkChannel3);

  /**
   * Fills the empty physical address fields of one address with the
   * corresponding fields of the other address, from right to left (city first).
   *
   * @param sourceAddress
   * @param targetAddress
   */
  void fillEmptyPhysicalAddressFieldsRightToLeft(BsiAddress sourceAddress, BsiAddress targetAddress);

  /**
   * Updates the given child address with the data of the given master address.
   *
   * @param masterAddress
   * @param address
   * @throws ProcessingException
   */
  void updateChildAddress(BsiAddress masterAddress, BsiAddress address) throws ProcessingException;

  /**
   * Converts a phone number into the form used when searching for phone numbers.
   */
  String preparePhoneNumberSearchString(String phoneNumber);

  /**
   * Column contributors can be created for plain binds or for a query builder, with or without
   * recipient columns.
   */
  AddressColumnContributor createAddressColumnContributor(CoreBinds binds);

  AddressColumnContributor createAddressColumnContributor(IQueryBuilder queryBuilder);

  AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(CoreBinds binds);

  AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(IQueryBuilder queryBuilder);
}
