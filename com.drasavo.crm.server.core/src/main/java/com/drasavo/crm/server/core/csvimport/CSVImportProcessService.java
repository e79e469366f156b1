/*
 * Server-side entry points for import jobs as a whole: creating, loading, storing and removing an
 * import's form, merging import data, and transferring or importing its rows. Each of these first
 * checks a create, update or delete import permission for the current partition, or validates its
 * input, then delegates to ICSVImportBaseService, so this class holds the access rules and the
 * base service does the work. Create and store return fresh form data carrying only the import
 * key. handleFieldChange differs: it fills form defaults from the selected source system itself,
 * without delegating.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.configuration.code.BsiUcSystem;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormParam;
import com.drasavo.crm.shared.core.csvimport.CreateImportPermission;
import com.drasavo.crm.shared.core.csvimport.DeleteImportPermission;
import com.drasavo.crm.shared.core.csvimport.ICSVImportProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.UpdateImportPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CSVImportProcessService extends AbstractService implements ICSVImportProcessService {

  /**
   * Vetoes a caller without create permission, then lets the base service fill fresh form data for
   * the param.
   */
  public AbstractFormData prepareCreate(CSVImportFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CSVImportFormData.class);
    SERVICES.getService(ICSVImportBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    CSVImportFormData formData = (CSVImportFormData) data;
    if (!CoreAccess.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // A form with no import columns is vetoed as an incorrect file format before anything is
    // created.
    if (formData.getImportColumnTable().getRowCount() == 0) {
      throw new VetoException(TEXTS.get("IncorrectFileFormat"));
    }

    SERVICES.getService(ICSVImportBaseService.class).create(formData);

    // Create the return formData object and put any flags or data needed by the client (e.g.
    // the key of a newly created BOB) in it.
    CSVImportFormData result = DomainRegistry.newFormData(CSVImportFormData.class);
    // The import key is read from the submitted form after the base service has run, so whatever
    // key it holds at that point is returned; no other field is copied.
    result.setImportKey(formData.getImportKey());

    return result;
  }

  public AbstractFormData load(CSVImportFormParam param) throws ProcessingException {
    // Vetoes a null param or one without an import key; unlike create, no permission is checked
    // here.
    if (param == null || param.getImportKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CSVImportFormData.class);
    SERVICES.getService(ICSVImportBaseService.class).load(param, formData);

    return formData;
  }

  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    CSVImportFormData formData = (CSVImportFormData) data;
    // Requires update permission; the result holds only the import key of the stored form.
    if (!CoreAccess.check(new UpdateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICSVImportBaseService.class).store(formData);

    // Create the newFormData object and put any flags or data needed by the client (e.g.
    // the key of a newly created BOB) in it.
    CSVImportFormData result = DomainRegistry.newFormData(CSVImportFormData.class);
    result.setImportKey(formData.getImportKey());

    return result;
  }

  public int remove(ImportMetaKey... importKeys) throws ProcessingException {
    // The delete permission is checked before the empty-input test, so a caller without permission
    // is vetoed even for an empty array; CSVImportDataProcessService.remove does these checks in
    // the opposite order.
    if (!CoreAccess.check(new DeleteImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    if (importKeys == null || importKeys.length == 0) {
      return 0;
    }
    return SERVICES.getService(ICSVImportBaseService.class).remove(importKeys);
  }

  public void coalesceImportData(ImportDataKey dataKey, ImportDataKey masterDataKey) throws ProcessingException {
    // Requires update permission and hands both keys to the base service's coalesceEntireImport,
    // which decides what is merged into what.
    if (!CoreAccess.check(new UpdateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ICSVImportBaseService.class).coalesceEntireImport(dataKey, masterDataKey);

  }

  public void transferData(ImportMetaKey importKey) throws ProcessingException {
    if (!CoreAccess.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // Requires create permission; this entry point always passes null as the second argument of
    // transferDataInternal.
    SERVICES.getService(ICSVImportBaseService.class).transferDataInternal(importKey, null);
  }

  public void importData(ImportMetaKey importKey) throws ProcessingException {
    // Requires create permission, like transferData, and delegates the whole import for the given
    // key.
    if (!CoreAccess.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICSVImportBaseService.class).importData(importKey);

  }

  public AbstractFormData handleFieldChange(
      AbstractFormData data,
      Class<? extends AbstractFormFieldData> changedField)
      throws ProcessingException {
    CSVImportFormData formData = (CSVImportFormData) data;
    // isAssignableFrom also matches subclasses of the SourceSystem field; a change to any other
    // field returns the form unchanged.
    if (CSVImportFormData.SourceSystem.class.isAssignableFrom(changedField)) {
      BsiUcSystem system =
          JPA.get(BsiUcSystem.class, (Serializable) formData.getSourceSystem().getValue());
      // If no system is found, every field stays as it was; otherwise each default below is
      // overwritten from the system, null values included. The grouping separator goes to the
      // thousands separator field and the string quote character to the text delimiter field.
      if (system != null) {
        formData.getDateFormat().setValue(system.getDateFormat());
        formData.getDefaultAdvisorUserSmart().setValue(system.getDefaultAdvisorUserKey());
        formData.getDefaultCountrySmart().setValue(system.getDefaultCountryUid());
        formData.getDefaultLanguageSmart().setValue(system.getDefaultLanguageUid());
        formData.getDefaultSalutationSmart().setValue(system.getDefaultSalutationUid());
        formData.getDefaultFunctionTypeSmart().setValue(system.getDefaultFunctionTypeUid());
        formData.getDefaultFunctionLevelSmart().setValue(system.getDefaultFunctionLevelUid());
        formData.getDefaultCompanyTypeSmart().setValue(system.getDefaultCompanyTypeUid());
        formData.getDefaultRatingSmart().setValue(system.getDefaultRatingUid());
        formData.getDefaultInterestSmart().setValue(system.getDefaultInterestUid());
        formData.getColumnMapping().setValue(system.getColumnMapping());
        formData.getFileEncoding().setValue(system.getFileEncoding());
        formData.getDecimalSeparator().setValue(system.getDecimalSeparator());
        formData.getThousandsSeparator().setValue(system.getGroupingSeparator());
        formData.getColumnDelimiter().setValue(system.getColumnDelimiter());
        formData.getTextDelimiter().setValue(system.getStringQuoteCharacter());
        formData.getHeaderLines().setValue(system.getHeaderLines());
        formData.getType().setValue(system.getTypeUid());
        formData.getDateTimeFormat().setValue(system.getDateTimeFormat());
      }
    }
    // The same form data instance is returned, changed in place.
    return formData;
  }

}
