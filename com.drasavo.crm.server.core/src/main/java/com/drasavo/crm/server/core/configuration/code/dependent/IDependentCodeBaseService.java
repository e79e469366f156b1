/*
 * Declares a server service for codes edited through forms: preparing, creating, loading and
 * storing form data, with a CodeFormParam given to the prepare and load steps. It also stores any
 * number of depending uids under a parent uid and reads an array of uids back for one uid.
 */
package com.drasavo.crm.server.core.configuration.code.dependent;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IDependentCodeBaseService extends IServerService {

  void prepareCreate(CodeFormParam codeFormParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CodeFormParam codeFormParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void storeDependingOn(Uid parentKey, Uid... dependingUids) throws ProcessingException;

  Uid[] loadDependingOn(Uid dependingUid) throws ProcessingException;

}
