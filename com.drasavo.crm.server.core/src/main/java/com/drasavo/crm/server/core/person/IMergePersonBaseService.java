/*
 * Server service with two steps for merging persons: load receives a MergePersonFormParam and form
 * data, store receives form data, and either may throw ProcessingException.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.MergePersonFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMergePersonBaseService extends IServerService {

  void load(MergePersonFormParam lookupForm, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
