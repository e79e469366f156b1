/*
 * Server contract for moving a project activity: load fills form data from the move parameter and
 * store applies it; neither method declares ProcessingException.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.activity.MoveProjectActivityFormParam;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMoveProjectActivityBaseService extends IServerService {

  void load(MoveProjectActivityFormParam param, AbstractFormData formData);

  void store(AbstractFormData formData);
}
