/*
 * Axis handler used for unknown axes. Every key unit gets the same marker text, and the labels are
 * ordered by the natural order of their composite keys.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.scout.commons.CompositeObject;

public class NullAxisHandler extends AbstractAxisHandler {

  /**
   * Returned for every key unit, including null.
   */
  private static final String NULL_MARKER = "NullMarker";

  public NullAxisHandler() {
    this(1);
  }

  public NullAxisHandler(int levels) {
    super(levels);
  }

  @Override
  protected Map<Object, AxisLabel> createLabelSortMap() {
    return new TreeMap<Object, AxisLabel>();
  }

  @Override
  protected Object createLabelSortKey(Object[] key) {
    return new CompositeObject(key);
  }

  @Override
  protected String lookupText(Object keyUnit) {
    return NULL_MARKER;
  }

}
