/*
 * Builds a list of the classes annotated with XmlRootElement or XmlEnum that a BundleBrowser finds
 * under com in the shared plugin's bundle. The list is built lazily once per instance, under a
 * lock. Later calls return the same mutable list without scanning again.
 */
package com.zalvovio.commons.xml.utils.jaxb;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.runtime.BundleBrowser;
import com.drasavo.crm.shared.Activator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class JaxbStore {

  private static IScoutLogger logger = ScoutLogManager.getLogger(JaxbStore.class);

  /**
   * Null means not yet discovered. Once assigned it stays non-null, so a scan that found nothing
   * is not retried.
   */
  private List<Class> jaxbBeanClasses = null;
  private Object m_storeLock = new Object();

  public List<Class> getAllJaxbBeanClasses() {
    synchronized (m_storeLock) {
      if (jaxbBeanClasses == null) {
        jaxbBeanClasses = new ArrayList<Class>();
        // The list is assigned before the scan. The nested synchronized block reenters the same
        // lock, so other callers wait until the scan finishes.
        autoDiscoverJaxbBeanClasses();
      }
      return jaxbBeanClasses;
    }
  }

  private void autoDiscoverJaxbBeanClasses() {
    // collect all XmlRootElement and XmlEnum classes (auto discover)
    synchronized (m_storeLock) {
      jaxbBeanClasses.clear();
      Bundle sharedBundle = Platform.getBundle(Activator.PLUGIN_ID);
      String[] classNames = null;
      try {
        BundleBrowser bundleBrowser = new BundleBrowser(sharedBundle.getSymbolicName(), "com");
        classNames = bundleBrowser.getClasses(false, true);

      }
      catch (Exception e1) {
        // On a browsing failure classNames stays null, and the list is left empty.
        logger.warn(e1);
      }

      if (classNames != null && classNames.length > 0) {
        for (String className : classNames) {
          try {
            Class c = sharedBundle.loadClass(className);
            if (c != null) {
              // The else-if means a class carrying both annotations is added only once.
              if (c.isAnnotationPresent(XmlRootElement.class)) {
                jaxbBeanClasses.add(c);
              }
              else if (c.isAnnotationPresent(XmlEnum.class)) {
                jaxbBeanClasses.add(c);
              }
            }
          }
          catch (Throwable t) {
            // Catching Throwable also covers linkage errors. A class that fails to load is skipped
            // and the rest are still scanned.
            t.printStackTrace();
          }
        } // for className
      }
    } // sync

  }
}
