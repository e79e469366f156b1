/*
 * Creates processing instruction keys, all backed by one private key class whose equality and hash
 * code depend on the name alone. Two keys made separately with the same name therefore find the
 * same entry in the HashMap of ProcessingInstructions.
 */
package com.drasavo.crm.shared.core;

/**
 * Creates processing instruction keys.
 */
public final class ProcessingInstructionFactory {

  /**
   * Only the static factory methods create keys.
   */
  private ProcessingInstructionFactory() {
  }

  /**
   * @return a boolean key whose unset value is false
   */
  public static IProcessingInstructionKey<Boolean> createPrimitiveBoolean(String name) {
    return new Key<Boolean>(name, Boolean.FALSE);
  }

  private static final class Key<T> implements IProcessingInstructionKey<T> {
    private static final long serialVersionUID = 1L;
    private final String m_name;
    private final T m_defaultValue;

    Key(String name, T defaultValue) {
      m_name = name;
      m_defaultValue = defaultValue;
    }

    @Override
    public String getName() {
      return m_name;
    }

    @Override
    public T getDefaultValue() {
      return m_defaultValue;
    }

    @Override
    public boolean equals(Object o) {
      // The default value is ignored here, so same-named keys with different defaults count as one
      // key. A key built with a null name throws NullPointerException in equals and hashCode.
      return o instanceof Key && ((Key<?>) o).m_name.equals(m_name);
    }

    @Override
    public int hashCode() {
      return m_name.hashCode();
    }

    @Override
    public String toString() {
      return m_name;
    }
  }
}
