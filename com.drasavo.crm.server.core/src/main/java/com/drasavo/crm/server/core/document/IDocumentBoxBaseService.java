/*
 * Loads and stores the documents attached to one item, identified by its domain key, into and out
 * of a form field's data.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface IDocumentBoxBaseService extends IServerService {

  void loadDocuments(AbstractFormFieldData formData, IDomainKey itemKey) throws ProcessingException;

  void storeDocuments(AbstractFormFieldData formData, IDomainKey itemKey) throws ProcessingException;

}
