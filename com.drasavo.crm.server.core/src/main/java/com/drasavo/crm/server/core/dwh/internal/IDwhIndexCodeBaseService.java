/*
 * Declares the server operations on DWH index codes. Form handling pairs prepareCreate with create
 * and load with store, all on AbstractFormData. Other methods change status in bulk, activate or
 * deactivate indexes by uid and return an int, return extended data per index uid, and reset to
 * factory state. verifyDwhQuery and exportTargetYearProfile are the only methods that declare no
 * ProcessingException. The first reports problems through the returned status, and the second
 * renders a target year profile as a string.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormParam;
import com.drasavo.crm.shared.core.dwh.DwhIndexExtendedData;
import com.drasavo.crm.shared.core.dwh.DwhTargetYearProfile;

import java.util.Collection;
import java.util.Map;

import org.eclipse.scout.commons.exception.IProcessingStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IDwhIndexCodeBaseService extends IServerService {

  void prepareCreate(DwhIndexCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(DwhIndexCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void updateStatus(Collection<Uid> indexUids, Uid statusUid) throws ProcessingException;

  Map<Uid, DwhIndexExtendedData> getExtendedData() throws ProcessingException;

  void factoryReset() throws ProcessingException;

  IProcessingStatus verifyDwhQuery(AbstractFormData formData);

  int activate(Uid... indexUids) throws ProcessingException;

  int deactivate(Uid... indexUids) throws ProcessingException;

  String exportTargetYearProfile(DwhTargetYearProfile profile);
}
