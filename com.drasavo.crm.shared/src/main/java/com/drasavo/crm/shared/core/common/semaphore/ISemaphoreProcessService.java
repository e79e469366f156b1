/*
 * Declares the service contract for item locks (semaphores). A lock can be released either by the
 * keys of the locked items or by the token handed out for it. The contract also loads the rows of
 * the lock table for one partition and a search form.
 */
package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the semaphore process (implemented by SemaphoreProcessService).
 */
public interface ISemaphoreProcessService extends IService {
  /**
   * Takes any number of item keys, so one call can release the locks of several items.
   */
  void release(IDomainRootKey... itemKeys) throws ProcessingException;

  void release(SemaphoreToken semaphore) throws ProcessingException;

  /**
   * Returns the general AbstractTablePageData type; SemaphoreTablePageData is the row page defined
   * for this table in the same package.
   */
  AbstractTablePageData getSemaphoreTableData(SemaphoreTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
