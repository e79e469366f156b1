package com.drasavo.crm.shared.core.address;

/**
 * One address of a legal entity, holding its address bean.
 */
public interface IAddressItemFacade<T extends AbstractAddressBean> {

  /**
   * Typed as T, so physical and electronic items return their own bean class.
   */
  T getAddressBean();
}
