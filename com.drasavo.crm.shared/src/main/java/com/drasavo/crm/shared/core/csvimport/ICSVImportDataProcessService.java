/*
 * Remote service contract of the CSV import data form. load and store move form data, and remove
 * deletes import data rows by key. The other methods check or convert raw imported text against
 * one import, giving a flag, a number, a code key or a country value.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.math.BigDecimal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the CSV import data form (implemented by CSVImportDataProcessService).
 */
public interface ICSVImportDataProcessService extends IService {
  AbstractFormData load(CSVImportDataFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  int remove(ImportDataKey... dataKey) throws ProcessingException;

  /**
   * The four address parts are checked together as one address, within the import named by the
   * first argument.
   */
  boolean isAddressValid(ImportMetaKey importMetaKey, String zipCode, String city, String state, String country) throws ProcessingException;

  /**
   * Returns the number itself rather than a flag, so one call both checks and converts the text.
   */
  BigDecimal getValidNumber(ImportMetaKey importKey, String value) throws ProcessingException;

  boolean isDateValid(ImportMetaKey importKey, String value) throws ProcessingException;

  boolean isDateTimeValid(ImportMetaKey importKey, String value) throws ProcessingException;

  Object[][] validateSmart(ImportMetaKey importKey, Long codeTypeId, IDomainKey smartValue, String textValue) throws ProcessingException;

  IDomainKey validateCode(ImportMetaKey importKey, Long codeTypeId, String value) throws ProcessingException;

  /**
   * getCountryUid and getCountry convert between country text and its Uid in opposite directions,
   * each in the context of one import data row.
   */
  Uid getCountryUid(ImportDataKey dataKey, String country) throws ProcessingException;

  String getCountry(ImportDataKey dataKey, Uid countryValue) throws ProcessingException;

  String getCountryIsoCodeForPhone(ImportDataKey dataKey, String country) throws ProcessingException;
}
