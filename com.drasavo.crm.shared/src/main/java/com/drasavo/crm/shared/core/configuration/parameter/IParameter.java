package com.drasavo.crm.shared.core.configuration.parameter;

import java.io.Serializable;

/**
 * A configuration parameter: its value as seen from one partition.
 *
 * @param <V>
 *          value type
 * @param <ID>
 *          id type
 */
public interface IParameter<V, ID> extends Serializable {

  /**
   * For AbstractSqlParameter the id is a String derived from the class.
   */
  ID getId();

  /**
   * May be null, for example when loading failed or nothing is stored.
   */
  V getValue();

  String getDescription();

  /**
   * @return the value formatted for display
   */
  String getDisplayText();
}
