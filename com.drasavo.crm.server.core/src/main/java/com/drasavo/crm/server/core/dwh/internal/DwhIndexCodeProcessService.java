/*
 * Server-side entry point for creating, loading, storing and managing DWH index codes. Most
 * operations first check UpdateDwhValuesPermission for the current partition. They then delegate
 * to the IDwhIndexCodeBaseService looked up through SERVICES, while getExtendedData and
 * verifyDwhQuery only delegate. For load and prepareCreate, the form data is built empty through
 * DomainRegistry and the base service fills it. Create and store take the caller's form data,
 * which must be a DwhIndexCodeFormData, and return that same object.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormData;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormParam;
import com.drasavo.crm.shared.core.dwh.DwhIndexExtendedData;
import com.drasavo.crm.shared.core.dwh.IDwhIndexCodeProcessService;
import com.drasavo.crm.shared.core.dwh.UpdateDwhValuesPermission;

import java.util.Collection;
import java.util.Map;

import org.eclipse.scout.commons.exception.IProcessingStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DwhIndexCodeProcessService extends AbstractService implements IDwhIndexCodeProcessService {

  public AbstractFormData prepareCreate(DwhIndexCodeFormParam param) throws ProcessingException {
    // A denied check raises a VetoException with a localized text. Load and store check the same
    // permission, so viewing and changing need the same right.
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The form data starts empty, and the base service fills it using the param.
    AbstractFormData formData = DomainRegistry.newFormData(DwhIndexCodeFormData.class);
    SERVICES.getService(IDwhIndexCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // The cast comes before the permission check, so form data of another type fails with
    // ClassCastException even for a caller without the permission.
    DwhIndexCodeFormData dwhFormData = (DwhIndexCodeFormData) formData;

    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IDwhIndexCodeBaseService.class).create(dwhFormData);
    return dwhFormData;
  }

  @Override
  public AbstractFormData load(DwhIndexCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      // Loading uses a different denial text from creating and storing, although the permission
      // checked is the same.
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(DwhIndexCodeFormData.class);
    SERVICES.getService(IDwhIndexCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    DwhIndexCodeFormData dwhFormData = (DwhIndexCodeFormData) formData;

    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The caller's object is passed on and then returned, so any changes the base service makes to
    // it reach the caller.
    SERVICES.getService(IDwhIndexCodeBaseService.class).store(dwhFormData);
    return dwhFormData;
  }

  public Map<Uid, DwhIndexExtendedData> getExtendedData() throws ProcessingException {
    return SERVICES.getService(IDwhIndexCodeBaseService.class).getExtendedData();
  }

  @Override
  public void updateStatus(Collection<Uid> indexUids, Uid statusUid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      // Here a denial is a plain ProcessingException with a fixed English message, not a localized
      // VetoException.
      throw new ProcessingException("Access denied");
    }
    SERVICES.getService(IDwhIndexCodeBaseService.class).updateStatus(indexUids, statusUid);
  }

  /**
   * Guarded like updateStatus, with the same plain ProcessingException on denial. The reset itself
   * is done by the base service.
   */
  public void factoryReset() throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new ProcessingException("Access denied");
    }

    SERVICES.getService(IDwhIndexCodeBaseService.class).factoryReset();
  }

  public IProcessingStatus verifyDwhQuery(AbstractFormData formData) {
    return SERVICES.getService(IDwhIndexCodeBaseService.class).verifyDwhQuery(formData);
  }

  /**
   * The base service's int result is returned unchanged. A call with no arguments passes an empty
   * array on.
   */
  public int activate(Uid... dwhIndexUids) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IDwhIndexCodeBaseService.class).activate(dwhIndexUids);
  }

  public int deactivate(Uid... dwhIndexUids) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDwhValuesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(IDwhIndexCodeBaseService.class).deactivate(dwhIndexUids);
  }
}
