/*
 * Service contract for service line records: prepareCreate and create add one, and load and store
 * edit one, all exchanging AbstractFormData. The other calls export the lines as an Object[][] row
 * set, return a line's short name, and check or list which process Uids are mapped to which
 * service lines.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.HashMap;
import java.util.Set;
import org.eclipse.scout.service.IService;

public interface IServiceLineProcessService extends IService {
  Object[][] getServiceLineExportList() throws ProcessingException;

  AbstractFormData load(ServiceLineFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  boolean isProcessMappedWithServiceLine(Uid processUid, ServiceLineKey serviceLineKey) throws ProcessingException;

  AbstractFormData prepareCreate(ServiceLineFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  HashMap<ServiceLineKey, Set<Uid>> getServiceLineToProcessMapping() throws ProcessingException;

  String getServiceLineShortName(ServiceLineKey serviceLineKey);
}
