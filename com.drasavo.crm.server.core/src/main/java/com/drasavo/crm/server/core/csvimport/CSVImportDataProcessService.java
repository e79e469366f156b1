/*
 * Server-side operations for a single imported data row: loading and storing its form, removing
 * rows, and checking raw CSV values against the settings of the import they belong to. Form
 * handling and removal delegate to ICSVImportDataBaseService after an input or permission check
 * that throws VetoException. The value checks read BsiImportMeta either through JPA.get, for
 * number and date formats, or through QL queries that filter or join on the import meta key and
 * translate values through bsiutl_ key functions using the meta row's systemUid. Each query method
 * builds its own CoreBinds, registers every bound value on it while composing the query, and then
 * applies it to the created query.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.DeleteImportPermission;
import com.drasavo.crm.shared.core.csvimport.ICSVImportDataProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.UpdateImportPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CSVImportDataProcessService extends AbstractService implements ICSVImportDataProcessService {

  /**
   * Vetoes a null param, or one without a data key, before anything is read; otherwise it creates
   * empty form data, sets its data key from the param and lets the base service fill it.
   */
  public AbstractFormData load(CSVImportDataFormParam param) throws ProcessingException {
    if (param == null || param.getImportDataKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    CSVImportDataFormData formData = DomainRegistry.newFormData(CSVImportDataFormData.class);
    formData.setDataKey(param.getImportDataKey());
    SERVICES.getService(ICSVImportDataBaseService.class).load(param, formData);

    return formData;
  }

  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    CSVImportDataFormData formData = (CSVImportDataFormData) data;
    if (!CoreAccess.check(new UpdateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICSVImportDataBaseService.class).store(formData);

    // Create the newFormData object and put any flags or data needed by the
    // client (e.g.
    // the key of a newly created BOB) in it.
    CSVImportDataFormData result = DomainRegistry.newFormData(CSVImportDataFormData.class);
    // Only the master company data key is copied back; every other field of the result keeps its
    // freshly created default.
    result.setMasterCompanyDataKey(formData.getMasterCompanyDataKey());

    return result;
  }

  public int remove(ImportDataKey... dataKey) throws ProcessingException {
    // A null or empty key array returns 0 before the delete permission is checked, so an empty
    // call succeeds even without permission; otherwise the count is whatever the base service
    // reports.
    if (dataKey == null || dataKey.length == 0) {
      return 0;
    }
    if (!CoreAccess.check(new DeleteImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));

    }
    return SERVICES.getService(ICSVImportDataBaseService.class).remove(dataKey);
  }

  /**
   * An address counts as valid when the base service resolves a city key for the zip code, city,
   * state and country under this import's settings; a null result means invalid.
   */
  public boolean isAddressValid(ImportMetaKey importMetaKey, String zipCode, String city, String state, String country) throws ProcessingException {
    return (SERVICES.getService(ICSVImportDataBaseService.class).lookupCityKey(importMetaKey, zipCode, city, state, country) != null);
  }

  @Override
  public BigDecimal getValidNumber(ImportMetaKey importKey, String value) throws ProcessingException {
    // Null, empty or whitespace-only input yields null rather than a number, so a blank cell means
    // no value.
    if (value == null || value.trim().length() == 0) {
      return null;
    }
    try {
      // Fallback separators, used when the key has no meta row or the row leaves a separator null:
      // a dot for decimals and an apostrophe for grouping.
      String decimalSeparator = ".";
      String thousandSeparator = "'";
      BsiImportMeta impMetaData = JPA.get(BsiImportMeta.class, importKey);
      if (impMetaData != null) {
        decimalSeparator = StringUtility.nvl(impMetaData.getDecimalSeparator(), decimalSeparator);
        thousandSeparator = StringUtility.nvl(impMetaData.getGroupingSeparator(), thousandSeparator);
      }

      // grouping separators are removed before the decimal separator is normalized
      value = value.replaceAll(Pattern.quote(thousandSeparator), "");
      // Pattern.quote makes each separator match literally, since a bare dot would match any
      // character. With grouping "." and decimal ",", "1.234,5" first becomes "1234,5" and then
      // "1234.5"; doing the decimal step first would create a dot that the grouping step then
      // strips.
      value = value.replaceAll(Pattern.quote(decimalSeparator), ".");

      return DECIMAL.create(value);
    }
    catch (Throwable e) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
  }

  /**
   * Returns false when the import has no meta row or no date format; otherwise the value must
   * parse with that SimpleDateFormat pattern.
   */
  public boolean isDateValid(ImportMetaKey importKey, String value) throws ProcessingException {
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    if (importMeta == null || importMeta.getDateFormat() == null) {
      return false;
    }

    try {
      SimpleDateFormat df = new SimpleDateFormat(importMeta.getDateFormat());
      // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
      // over into the next month.
      df.setLenient(false);
      df.parse(value);
      return true;
    }
    catch (Throwable e) {
      return false;
    }
  }

  /**
   * Same check as isDateValid, but against the import's date-time format.
   */
  public boolean isDateTimeValid(ImportMetaKey importKey, String value) throws ProcessingException {
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, importKey);
    if (importMeta == null || importMeta.getDateTimeFormat() == null) {
      return false;
    }

    try {
      SimpleDateFormat df = new SimpleDateFormat(importMeta.getDateTimeFormat());
      df.setLenient(false);
      df.parse(value);
      return true;
    }
    catch (Throwable e) {
      return false;
    }
  }

  public Object[][] validateSmart(
      ImportMetaKey importKey,
      Long codeTypeId,
      IDomainKey smartValue,
      String textValue) throws ProcessingException {
    // Text longer than 250 characters yields an empty result without running a query.
    if (StringUtility.length(textValue) > 250) {
      return new Object[0][0];
    }

    // Alias "i" qualifies the meta columns; the query reads only this table, restricted to the row
    // whose key is importKey.
    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    CoreBinds coreBinds = new CoreBinds();

    String untypedCodeTypeId = coreBinds.setLong(codeTypeId);
    // smartValue must be an IDomainRootKey; its numeric value is bound as a Long beside the code
    // type id.
    String untypedDomainKeyId = coreBinds.setLong(Long.valueOf(DomainUtility.valueOf((IDomainRootKey) smartValue)));
    String extKey = bsiutl_.toExtKey(importMeta.systemUid, untypedCodeTypeId, untypedDomainKeyId);
    String bsiKey = bsiutl_.toBsiKey(importMeta.systemUid, coreBinds.setLong(codeTypeId), coreBinds.setString(textValue));
    // Returns one row per matching meta row, each holding the external key for the smart value and
    // the BSI key for the text, both computed with that row's systemUid.
    return coreBinds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(extKey, bsiKey)
                .from(importMeta.TABLE)
                .where(QL.eq(
                    importMeta.key,
                    coreBinds.setImportMetaKey(importKey)))))
        .arrayResult();
  }

  public IDomainKey validateCode(ImportMetaKey importKey, Long codeTypeId, String value) throws ProcessingException {
    // Text longer than 60 characters yields null without a query; otherwise the text is translated
    // to a BSI key under the import's system and the given code type.
    if (StringUtility.length(value) > 60) {
      return null;
    }

    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    CoreBinds coreBinds = new CoreBinds();

    String untypedSelectValue = bsiutl_.toBsiKey(importMeta.systemUid, coreBinds.setLong(codeTypeId), coreBinds.setString(value));
    String typedSelectValue;
    IDomainKeyDescriptor domainKeyDescriptor = DomainRegistry.getDomainKeyDescriptor(codeTypeId);
    // When a domain key class is registered for the code type, the key is cast to that class;
    // otherwise it is cast to a Uid of the code type.
    if (domainKeyDescriptor != null) {
      typedSelectValue = QL.cast(untypedSelectValue, domainKeyDescriptor.getKeyClass().getName());
    }
    else {
      typedSelectValue = QL.castUid(untypedSelectValue, codeTypeId);
    }
    return (IDomainKey) coreBinds.applyQueryParameters(
        JPA.createSQL92Query(
            Uid.class,
            QL
                .select(typedSelectValue)
                .from(importMeta.TABLE)
                .where(QL.eq(importMeta.key, coreBinds.setImportMetaKey(importKey)))))
        .uniqueResult();
  }

  public Uid getCountryUid(ImportDataKey dataKey, String country) throws ProcessingException {
    // Country text longer than 60 characters returns null without a query.
    if (StringUtility.length(country) > 60) {
      return null;
    }

    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    BsiImportData_aliased importData = new BsiImportData_aliased("p");
    CoreBinds coreBinds = new CoreBinds();

    // The data row is joined to its import meta row; when the translated key is null or "0", the
    // meta row's default country is returned, otherwise the translated key cast to a Uid.
    return coreBinds.applyQueryParameters(JPA.createSQL92Query(
        Uid.class,
        QL.select(
            QL.caseWhen()
                .when(
                    QL.isNullOrEquals(
                        bsiutl_.toBsiKey(importMeta.systemUid, "71078", coreBinds.setString(country)),
                        "0"),
                    importMeta.defaultCountryUid)
                .otherwise(
                    QL.castUid(
                        bsiutl_.toBsiKey(importMeta.systemUid, "71078", coreBinds.setString(country)),
                        71078L)))
            .from(importData.TABLE)
            .joinImplicit(importData.joinImportMeta, importMeta.ALIAS)
            .where(QL.eq(importData.key, coreBinds.setImportDataKey(dataKey)))))
        .uniqueResult();
  }

  /**
   * Translates a country Uid back into the source system's external value, the reverse of
   * getCountryUid, using the same constant and join.
   */
  public String getCountry(ImportDataKey dataKey, Uid countryValue) throws ProcessingException {
    BsiImportMeta_aliased importMeta = new BsiImportMeta_aliased("i");
    BsiImportData_aliased importData = new BsiImportData_aliased("p");
    CoreBinds coreBinds = new CoreBinds();

    return coreBinds.applyQueryParameters(JPA.createSQL92Query(
        String.class,
        QL
            .select(
                bsiutl_.toExtKey(
                    importMeta.systemUid,
                    "71078",
                    coreBinds.setUid(countryValue)))
            .from(importData.TABLE)
            .joinImplicit(importData.joinImportMeta, importMeta.ALIAS)
            .where(QL.eq(importData.key, coreBinds.setImportDataKey(dataKey)))))
        .uniqueResult();
  }

  public String getCountryIsoCodeForPhone(ImportDataKey dataKey, String country) throws ProcessingException {
    // Delegates straight to the base service, with no check here.
    return SERVICES.getService(ICSVImportDataBaseService.class).getCountryIsoCodeForPhone(dataKey, country);
  }

}
