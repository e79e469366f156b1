package com.drasavo.crm.shared.core.configuration.code;

import java.util.List;

import com.drasavo.crm.shared.core.common.cache.IPartitionedItemChangedListener;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Told when the code type it watches was changed (reloaded).
 */
public abstract class AbstractCodeTypeChangedListener implements IPartitionedItemChangedListener {

  private final Class<? extends ICodeType<?>> m_codeTypeClass;

  public AbstractCodeTypeChangedListener(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * @return the code type class this listener watches
   */
  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public abstract void codeTypeChanged(long codeTypeId);

  /**
   * Calls {@link #codeTypeChanged(long)} with the code type's ID constant when the watched code type is among the
   * reloaded classes.
   */
  @Override
  public void itemsChanged(List<? extends Class<?>> itemClasses) {
    // Class equality is used, so only the exact watched class triggers the callback, not a
    // subclass of it.
    if (itemClasses == null || !itemClasses.contains(m_codeTypeClass)) {
      return;
    }
    try {
      // getField finds only public fields. A missing or inaccessible ID ends in an
      // IllegalStateException instead of being ignored.
      codeTypeChanged(m_codeTypeClass.getField("ID").getLong(null));
    }
    catch (NoSuchFieldException | IllegalAccessException e) {
      throw new IllegalStateException(m_codeTypeClass.getName() + " has no public static ID", e);
    }
  }
}
