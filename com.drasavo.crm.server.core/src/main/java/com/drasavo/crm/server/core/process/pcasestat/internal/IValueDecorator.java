/*
 * Colours a series of matrix cell values in place.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

public interface IValueDecorator {

  void decorateValueSeries(DecoratedValue[] values);
}
