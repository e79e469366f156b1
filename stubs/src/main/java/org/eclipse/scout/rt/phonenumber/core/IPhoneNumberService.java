// Stand-in for the framework interface org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.phonenumber.core;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.IService;

/**
 * Phone numbers: normalized is the international form "+&lt;country code&gt;&lt;number&gt;", formatted the readable form.
 */
public interface IPhoneNumberService extends IService {

  /**
   * @throws ProcessingException
   *           if the number is not a valid international number
   */
  String format(String phoneNumber) throws ProcessingException;

  /**
   * @param countryIso
   *          country of a number without country code, null for none
   * @return the formatted number, or the input when it cannot be parsed (with trimmed when trim is set)
   */
  String formatLenient(String phoneNumber, String countryIso, boolean trim);

  /**
   * @throws VetoException
   *           if the text is not a phone number
   */
  String normalize(String phoneNumber, String countryIso) throws VetoException;

  String normalizeLenient(String phoneNumber, String countryIso, boolean trim);
}
