package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one domain key type: its class, its persistent id, the domain owning it and how its raw
 * values (see the key's unwrap) are turned back into a key.
 */
public interface IDomainKeyDescriptor extends Serializable {

  /**
   * getIconId builds the icon id from this class's simple name.
   */
  Class<? extends IDomainKey> getKeyClass();

  /**
   * Written first in a key's text form and used by importKey to find the descriptor, so it must
   * stay stable.
   */
  long getKeyId();

  int getDomainId();

  String getName();

  String getNamePlural();

  /**
   * number of raw values of the key
   */
  int cardinality();

  /**
   * the types of the key's parts (domain key classes or basic types)
   */
  List<Class<?>> getComponentTypes();

  /**
   * number of raw values each part of {@link #getComponentTypes()} takes
   */
  List<Integer> getComponentCardinalities();

  /**
   * @return the key built from its raw values, null if all values are null
   */
  IDomainKey newInstance(Object... rawValues);
}
