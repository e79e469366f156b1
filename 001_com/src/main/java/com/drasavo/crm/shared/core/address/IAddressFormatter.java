package com.drasavo.crm.shared.core.address;

/**
 * Formats an address bean as text.
 */
public interface IAddressFormatter<T extends AbstractAddressBean> {

  String format(T bean);

  /**
   * @return the texts of the bean's address usages, at most maxCount, joined by separator
   */
  String formatUsages(T bean, String separator, int maxCount);
}
