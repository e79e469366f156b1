/*
 * Checks that DefaultSuperUserJobFactory keeps no failed attempt. The stub registry below throws a
 * ProcessingException on its first newServerSession call and returns a fresh
 * DefaultCoreServerSession on every later call. A second getSharedServerSession call must
 * therefore go back to the registry and succeed.
 */
package com.drasavo.crm.server.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.drasavo.crm.server.core.DefaultCoreServerSession;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.services.common.session.IServerSessionRegistryService;
import org.eclipse.scout.rt.shared.ui.UserAgent;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.junit.After;
import org.junit.Test;

/**
 * The shared super user session is built again after a failed first try.
 */
public class DefaultSuperUserJobFactoryTest {

  /**
   * Counts every newServerSession call, including the one that throws.
   */
  private int m_calls;
  private final Object m_registry = new RegistryService();

  /**
   * Registry stub that SERVICES hands to the factory while it is registered; the first call fails
   * and each later call builds a session.
   */
  public class RegistryService extends AbstractService implements IServerSessionRegistryService {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IServerSession> T newServerSession(Class<T> clazz, Subject subject, UserAgent userAgent) throws ProcessingException {
      // The pre-increment makes the first call see 1, so only that call throws.
      if (++m_calls == 1) {
        throw new ProcessingException("database not reachable");
      }
      return (T) new DefaultCoreServerSession();
    }
  }

  @After
  public void unregister() {
    // Runs even when the test fails, so the stub does not stay registered for later tests in the
    // same JVM.
    SERVICES.unregister(m_registry);
  }

  @Test
  public void sharedSessionIsBuiltAgainAfterAFailedFirstTry() throws Exception {
    // Registered before the factory is used, so getSharedServerSession reaches this stub through
    // SERVICES.
    SERVICES.register(m_registry);
    DefaultSuperUserJobFactory factory = new DefaultSuperUserJobFactory();
    try {
      factory.getSharedServerSession();
      fail("the first try fails");
    }
    catch (ProcessingException e) {
      // expected
    }
    assertNotNull(factory.getSharedServerSession());
    // Exactly two calls: the one that failed and the one that built the returned session.
    assertEquals(2, m_calls);
  }
}
