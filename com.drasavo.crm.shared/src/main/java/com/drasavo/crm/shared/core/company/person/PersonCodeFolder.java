package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.ICodeFolder;

import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Top code folder of the person code types (e.g. the person titles). Folders are equal when of the
 * same class.
 */
public class PersonCodeFolder implements ICodeFolder {

  @Override
  public String getLabel() {
    return TEXTS.get("Person");
  }

  @Override
  public ICodeFolder getParentCodeFolder() {
    return null;
  }

  @Override
  public double getOrder() {
    return 20;
  }

  @Override
  public boolean equals(Object obj) {
    // All instances of the same class are equal, and a subclass never equals this class. This
    // matches hashCode.
    return obj != null && obj.getClass() == getClass();
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
}
