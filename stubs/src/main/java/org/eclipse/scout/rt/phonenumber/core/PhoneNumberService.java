// Stand-in for the framework's org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService implementation (no registry serves it); parsing and formatting by libphonenumber.
package org.eclipse.scout.rt.phonenumber.core;

import java.util.Locale;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.AbstractService;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

/**
 * A number without country code belongs to the given country, else to the country of the thread's locale.
 */
public class PhoneNumberService extends AbstractService implements IPhoneNumberService {

  private static PhoneNumber parse(String phoneNumber, String countryIso) throws VetoException {
    if (phoneNumber == null) {
      throw new VetoException("no phone number");
    }
    String region = countryIso;
    if (region == null) {
      Locale l = LocaleThreadLocal.get();
      region = l != null && l.getCountry().length() > 0 ? l.getCountry() : "ZZ";
    }
    PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    try {
      PhoneNumber n = util.parse(phoneNumber, region.toUpperCase(Locale.ROOT));
      if (!util.isPossibleNumber(n)) {
        throw new VetoException("not a phone number: " + phoneNumber);
      }
      return n;
    }
    catch (NumberParseException e) {
      throw new VetoException("not a phone number: " + phoneNumber, e);
    }
  }

  @Override
  public String format(String phoneNumber) throws ProcessingException {
    return PhoneNumberUtil.getInstance().format(parse(phoneNumber, null), PhoneNumberFormat.INTERNATIONAL);
  }

  @Override
  public String formatLenient(String phoneNumber, String countryIso, boolean trim) {
    try {
      return PhoneNumberUtil.getInstance().format(parse(phoneNumber, countryIso), PhoneNumberFormat.INTERNATIONAL);
    }
    catch (ProcessingException e) {
      return trim && phoneNumber != null ? phoneNumber.trim() : phoneNumber;
    }
  }

  @Override
  public String normalize(String phoneNumber, String countryIso) throws VetoException {
    return PhoneNumberUtil.getInstance().format(parse(phoneNumber, countryIso), PhoneNumberFormat.E164);
  }

  @Override
  public String normalizeLenient(String phoneNumber, String countryIso, boolean trim) {
    try {
      return normalize(phoneNumber, countryIso);
    }
    catch (ProcessingException e) {
      return trim && phoneNumber != null ? phoneNumber.trim() : phoneNumber;
    }
  }
}
