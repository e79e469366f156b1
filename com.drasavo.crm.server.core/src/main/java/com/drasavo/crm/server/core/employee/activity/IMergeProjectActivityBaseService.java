/*
 * Server contract for merging one project activity into another: load fills form data from the
 * merge parameter, and store carries out the merge that the form data describes.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.activity.MergeProjectActivityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergeProjectActivityBaseService extends IServerService {

  void load(MergeProjectActivityFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
