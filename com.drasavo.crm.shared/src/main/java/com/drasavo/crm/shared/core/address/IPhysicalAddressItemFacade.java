package com.drasavo.crm.shared.core.address;

/**
 * A postal address of a legal entity.
 */
public interface IPhysicalAddressItemFacade extends IAddressItemFacade<PhysicalAddressBean> {
}
