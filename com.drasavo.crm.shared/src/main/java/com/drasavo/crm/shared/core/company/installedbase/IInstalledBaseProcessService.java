/*
 * Process service for installed base entries. It covers form data load, prepare, create and store,
 * and removal either by entry keys or for a whole company.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IInstalledBaseProcessService extends IService {
  AbstractFormData load(InstalledBaseFormParam param) throws org.eclipse.scout.commons.exception.ProcessingException;

  AbstractFormData prepareCreate(InstalledBaseFormParam param) throws org.eclipse.scout.commons.exception.ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws org.eclipse.scout.commons.exception.ProcessingException;

  /**
   * Takes any number of entry keys, zero included, and returns an int.
   */
  int remove(InstalledBaseKey... keys) throws org.eclipse.scout.commons.exception.ProcessingException;

  /**
   * Removes by company key and returns an int.
   */
  int removeAll(CompanyKey companyKey) throws org.eclipse.scout.commons.exception.ProcessingException;
}
