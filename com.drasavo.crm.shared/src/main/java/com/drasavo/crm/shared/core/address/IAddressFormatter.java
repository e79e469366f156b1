package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Formats an address bean as text.
 */
public interface IAddressFormatter<T extends AbstractAddressBean> {

  /**
   * @throws ProcessingException
   *           if the bean cannot be formatted; implementations that cannot fail may drop the clause
   */
  String format(T bean) throws ProcessingException;

  /**
   * @return the texts of the bean's address usages, at most maxCount, joined by separator
   */
  String formatUsages(T bean, String separator, int maxCount);
}
