package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server service mapping between the SeriesPattern transfer object and the BsiSeriesPattern
 * entity.
 */
public interface ISeriesPatternBaseService extends IServerService {

  /**
   * loads the seriesPattern object with the given seriesPatternKey into the
   * seriesPattern object.
   * 
   * @throws ProcessingException
   */
  void load(SeriesPattern seriesPattern) throws ProcessingException;

  /**
   * stores the values of the given seriesPattern to the SeriesPattern with the
   * given SeriesPatternKey or a new SeriesPattern, if no SeriesPattern with the
   * seriesPatternKey of seriesPattern exists.
   * 
   * @throws ProcessingException
   */
  void store(SeriesPattern seriesPattern) throws ProcessingException;

  /**
   * deletes the seriesPatterns with the given seriesPatternKeys.
   * 
   * @throws ProcessingException
   */
  void remove(boolean force, SeriesPatternKey... seriesPatternKeys) throws ProcessingException;
}
