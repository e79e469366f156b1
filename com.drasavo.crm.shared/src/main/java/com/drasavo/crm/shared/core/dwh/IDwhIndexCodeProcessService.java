/*
 * Declares the service that maintains dwh index codes: form based create, load and store, status
 * changes, activation and deactivation, reset to the factory state, and checking an index query.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.commons.exception.IProcessingStatus;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Collection;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IDwhIndexCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(DwhIndexCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  void updateStatus(Collection<Uid> indexUids, Uid statusUid) throws ProcessingException;

  /**
   * @return the settings of the dwh indexes defined in the database, by index uid
   */
  Map<Uid, DwhIndexExtendedData> getExtendedData() throws ProcessingException;

  AbstractFormData prepareCreate(DwhIndexCodeFormParam param) throws ProcessingException;

  void factoryReset() throws ProcessingException;

  /**
   * Returns a processing status instead of declaring ProcessingException, so problems with the
   * query come back as a result.
   */
  IProcessingStatus verifyDwhQuery(AbstractFormData formData);

  int activate(Uid... dwhIndexUids) throws ProcessingException;

  int deactivate(Uid... dwhIndexUids) throws ProcessingException;
}
