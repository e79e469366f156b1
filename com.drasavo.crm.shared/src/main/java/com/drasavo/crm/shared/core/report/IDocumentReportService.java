/*
 * Remote service contract that returns a document as a RemoteFile, found by a domain key and a
 * description.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.service.IService;

public interface IDocumentReportService extends IService {
  /**
   * The file extensions are varargs, so a call may pass none, one or several.
   */
  RemoteFile getDocumentByDescription(IDomainKey itemKey, String description, String... fileExtension) throws ProcessingException;
}
