/*
 * Guards import data access with partition permissions and hands the actual loading and storing to
 * the registered IImportDataBaseService. Each method checks a permission for the current
 * partition, throws a veto with a translated message if the check fails, and only then calls the
 * base service.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.csvimport.IImportDataProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ReadImportPermission;
import com.drasavo.crm.shared.core.csvimport.UpdateImportPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportDataProcessService extends AbstractService implements IImportDataProcessService {

  @Override
  public AbstractFormData load(ImportDataFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // The form data comes from DomainRegistry rather than a constructor, and the base service
    // fills it in place.
    AbstractFormData formData = DomainRegistry.newFormData(ImportDataFormData.class);
    SERVICES.getService(IImportDataBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData input) throws ProcessingException {
    // The cast runs before the permission check, so input that is not ImportDataFormData fails
    // with a ClassCastException rather than a veto.
    ImportDataFormData formData = (ImportDataFormData) input;
    if (!CoreAccess.check(new UpdateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IImportDataBaseService.class).store(formData);
    // Returns the same object it received, as changed by the base service.
    return formData;
  }
}
