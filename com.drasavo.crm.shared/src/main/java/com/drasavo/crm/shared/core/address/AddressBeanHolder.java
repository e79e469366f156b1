/*
 * Holds one address bean typed as AbstractAddressBean; the second constructor also sets a starting
 * value.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.holders.Holder;

/**
 * Holder of an address bean.
 */
public class AddressBeanHolder extends Holder<AbstractAddressBean> {
  private static final long serialVersionUID = 1L;

  public AddressBeanHolder() {
    super(AbstractAddressBean.class);
  }

  public AddressBeanHolder(AbstractAddressBean value) {
    super(AbstractAddressBean.class, value);
  }
}
