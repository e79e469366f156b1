/*
 * Creates duplicate detectors from given settings and keeps one shared detector with fixed default
 * settings. That shared detector is rebuilt on the first request once ten minutes have passed
 * since it was created. getCachedInstance checks the expiry, and the overridable
 * createNewCachedInstance builds the defaults and goes through create.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.db.duplicatedetector.DuplicateDetectorSettings;
import com.drasavo.crm.server.core.tokensearch.DuplicateDetectorFacade;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorFactory;

public class DefaultDuplicateDetectorFactory implements IDuplicateDetectorFactory {
  private static final long CACHED_DETECTOR_VALID_MILLIS = 10 * 60 * 1000; // cache for 10 minutes.
  private DuplicateDetectorFacade m_cachedDetector;
  private long m_cachedDetectorTimeout;

  @Override
  public DuplicateDetectorFacade create(DuplicateDetectorSettings settings) {
    return new DuplicateDetectorFacade(settings);
  }

  @Override
  public DuplicateDetectorFacade getCachedInstance() {
    // The expiry is set when the detector is rebuilt, so a detector built at t=0 ms is reused up
    // to t=600000 ms and replaced on the first call after that.
    if (m_cachedDetector == null || System.currentTimeMillis() > m_cachedDetectorTimeout) {
      m_cachedDetectorTimeout = System.currentTimeMillis() + CACHED_DETECTOR_VALID_MILLIS;
      m_cachedDetector = createNewCachedInstance();
    }
    return m_cachedDetector;
  }

  protected DuplicateDetectorFacade createNewCachedInstance() {
    DuplicateDetectorSettings settings = new DuplicateDetectorSettings();
    // Duplicates match on last, first and company name, each compared phonetically, plus country,
    // while street, zip code, city, email and phone matching are off.
    settings.setDuplicateByLastName(true);
    settings.setLastNamePhonetic(true);
    settings.setDuplicateByFirstName(true);
    settings.setFirstNamePhonetic(true);
    settings.setDuplicateByCompanyName(true);
    settings.setCompanyNamePhonetic(true);
    settings.setDuplicateByStreet(false);
    settings.setStreetPhonetic(false);
    settings.setDuplicateByZipCode(false);
    settings.setZipCodeDigits(4);
    settings.setDuplicateByCity(false);
    settings.setCityPhonetic(false);
    settings.setDuplicateByCountry(true);
    settings.setDuplicateByEmail(false);
    settings.setDuplicateByPhone(false);

    return create(settings);
  }

}
