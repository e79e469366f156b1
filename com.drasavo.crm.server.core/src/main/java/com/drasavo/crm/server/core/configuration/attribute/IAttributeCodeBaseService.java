/*
 * Server service contract for attribute code persistence. The prepareCreate and load methods fill
 * a caller-supplied form data in place, while create and store persist one. It also offers bulk
 * removal by uid, a check for a physical database column, and a count of stored attributes for
 * given uids.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAttributeCodeBaseService extends IServerService {

  void prepareCreate(AttributeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(AttributeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Accepts any number of uids and returns an int count.
   */
  int remove(Uid... uids) throws ProcessingException;

  /**
   * Returns true if the specified database attribute (column) exists.
   */
  boolean attributeExistsPhysically(IDomainKeyDescriptor keyDescriptor, String attributeName);

  int getStoredAttributeCount(Uid... uid) throws ProcessingException;

}
