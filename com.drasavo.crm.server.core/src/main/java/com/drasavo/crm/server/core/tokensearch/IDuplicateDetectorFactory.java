package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.db.duplicatedetector.DuplicateDetectorSettings;

/**
 * Creates the facade either from settings given by the caller or from settings held in a cache.
 */
public interface IDuplicateDetectorFactory {

  /**
   * Creates a new instance of {@link DuplicateDetectorFacade} using the given settings
   * 
   * @param settings
   *          that can be filled with defaults
   */
  public DuplicateDetectorFacade create(DuplicateDetectorSettings settings);

  /**
   * Returns an instance of {@link DuplicateDetectorFacade} using a cached
   * instance of {@link DuplicateDetectorSettings}
   */
  public DuplicateDetectorFacade getCachedInstance();

}
