package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.ICodeFolder;

import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Top code folder of the address code types (e.g. the po box names). Folders are equal when of the
 * same class.
 */
public class AddressCodeFolder implements ICodeFolder {

  @Override
  public String getLabel() {
    return TEXTS.get("Address");
  }

  @Override
  public ICodeFolder getParentCodeFolder() {
    return null;
  }

  @Override
  public double getOrder() {
    return 10;
  }

  @Override
  public boolean equals(Object obj) {
    // Uses class equality rather than instanceof, so a subclass folder never equals this one and
    // equals stays symmetric. hashCode follows the class as well.
    return obj != null && obj.getClass() == getClass();
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
}
