/*
 * Abstract data model attribute that adds nothing to AbstractCoreDataModelAttribute but a serial
 * version.
 */
package com.drasavo.crm.shared.core.common;

public abstract class AbstractLastModifiedByAttribute extends AbstractCoreDataModelAttribute {
  private static final long serialVersionUID = 1L;
}
