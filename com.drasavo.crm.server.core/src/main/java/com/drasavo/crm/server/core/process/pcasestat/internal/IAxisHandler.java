/*
 * Contract for one matrix axis: its level count, its current column cardinality, and the labels
 * collected for it.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

public interface IAxisHandler {

  int getLevels();

  int getCurrentCardinality();

  void setCurrentCardinality(int cardinality);

  void addAxisLabel(int level, Object[] key, String text);

  AxisLabel[] getAxisLabels();
}
