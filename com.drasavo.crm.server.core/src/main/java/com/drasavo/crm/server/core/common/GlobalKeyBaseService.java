/*
 * Builds global key strings by joining, without separators, the local host address, the current
 * time in milliseconds, the next value of the BSI_SEQ sequence and a random double. The Random is
 * created in initializeService, so createGlobalKey relies on that call having run first.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.persistence.JPA;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Random;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.ServiceRegistration;

public class GlobalKeyBaseService extends AbstractService implements IGlobalKeyBaseService {

  private Random m_random;

  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);
    m_random = new Random();
  }

  /**
   * @return the random
   */
  protected Random getRandom() {
    return m_random;
  }

  @Override
  public String createGlobalKey() throws ProcessingException {
    String currentSeq = JPA.generateSequenceNextValue("BSI_SEQ").toString();
    Date date = new Date();
    // getTime returns milliseconds since the epoch.
    long secs = date.getTime();

    StringBuilder result = new StringBuilder();

    try {
      InetAddress addr = InetAddress.getLocalHost();
      result.append(addr.getHostAddress());
    }
    catch (UnknownHostException e) {
    }

    result.append(String.valueOf(secs));
    result.append(currentSeq.toString());
    result.append(String.valueOf(getRandom().nextDouble()));

    return result.toString();
  }
}
