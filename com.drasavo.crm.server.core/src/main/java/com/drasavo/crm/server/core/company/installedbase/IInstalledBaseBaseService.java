package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseFormParam;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Context for tables of installed base
 */
public interface IInstalledBaseBaseService extends IServerService {

  /**
   * Load a row of installed base, without sub-dialogs. The in-parameters are supplied by Form.prepareLoad() and can be
   * changed. The row must be locked, it must not be deleted by the user.
   */
  public void load(InstalledBaseFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * This operation prepares the create of an installed base. It either is used for a new table for the given customer
   * and product or for a new version of an existing installed base in case the price changed. The result of this
   * operation are a new version id and a new valid from date. Additionally the business number has to be authorized.
   * Finally the installed base form will be opened and the user can provide the rest of the data asked for in the form.
   */
  public void prepareCreate(InstalledBaseFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Main save operation for a new row of installed base. This operation is supplied by the dialog flow, in-parameters
   * come from a context.
   */
  public void create(AbstractFormData formData) throws ProcessingException;

  /**
   * This operation stores any data changes and deals with a change of the business number.
   */
  public void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Delete one or more rows of installed base.
   */
  public int remove(InstalledBaseKey... primaryKeys) throws ProcessingException;

}
