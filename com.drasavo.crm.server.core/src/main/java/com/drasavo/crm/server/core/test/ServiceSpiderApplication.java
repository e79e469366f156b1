/*
 * Equinox application that writes, for a fixed list of bundles, every service interface and the
 * names of the methods it declares to a text file. Classes are found per bundle with the bundle
 * browser, loaded, and kept only if they are interfaces extending the service type. Output goes to
 * one shared writer that is opened in start and closed in its finally block, so the file is closed
 * even when a bundle fails.
 */
package com.drasavo.crm.server.core.test;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.scout.commons.runtime.BundleBrowser;
import org.eclipse.scout.service.IService;
import org.osgi.framework.Bundle;

public class ServiceSpiderApplication implements IApplication {

  private static final boolean COUNT = false;

  private PrintWriter out = null;
  private int methodCounter = 0;

  @Override
  public Object start(IApplicationContext context) throws Exception {
    String[] bundleNames = {
        "com.drasavo.crm.shared.core",
        "com.drasavo.crm.shared.graph",
        "com.drasavo.crm.shared.svg",
        "com.drasavo.crm.shared.bsiit",
        "com.drasavo.crm.server.core",
        "com.drasavo.crm.server.graph",
        "com.drasavo.crm.server.svg",
        "com.drasavo.crm.server.bsiit",
        "com.drasavo.crm.client.core",
        "com.drasavo.crm.client.graph",
        "com.drasavo.crm.client.svg",
        "com.drasavo.crm.client.bsiit",
    };
    // Creating this writer replaces any existing file at this path.
    out = new PrintWriter(new File("C:/TEMP/class-dump.txt"));
    try {
      for (String name : bundleNames) {
        System.out.println("# bundle " + name);
        spiderBundle(Platform.getBundle(name));
      }
    }
    finally {
      out.close();
    }
    System.out.println("# done");
    return EXIT_OK;
  }

  @Override
  public void stop() {
  }

  private void spiderBundle(Bundle b) throws Exception {
    out.println("Bundle " + b.getSymbolicName());
    out.println("=============================");
    Bundle host = b;
    methodCounter = 0;
    // A fragment cannot load classes itself, so classes of this fragment are loaded through its
    // host bundle.
    if ("com.drasavo.crm.client.core.win32.x86.fragment".equals(b.getSymbolicName())) {
      host = Platform.getBundle("com.drasavo.crm.client.core");
    }
    for (String className : new BundleBrowser(b.getSymbolicName(), "").getClasses(true, true)) {
      // Catching every throwable per class lets one class that fails to load or link be reported
      // on the console while the rest of the bundle is still processed.
      try {
        Class<?> c = host.loadClass(className);
        // Concrete service classes are skipped; only interfaces assignable to the service type are
        // listed.
        if (c.isInterface() && IService.class.isAssignableFrom(c)) {
          spiderClass(b, c);
        }
      }
      catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  private void spiderClass(Bundle b, Class<?> c) throws Exception {
    out.println();
    out.println("Class " + b.getSymbolicName() + ":" + c.getName());
    for (Method m : c.getDeclaredMethods()) {
      spiderMethod(b, c, m);
    }
  }

  private void spiderMethod(Bundle b, Class<?> c, Method m) throws Exception {
    // Only the method name is written, so overloads show up as repeated lines.
    out.println("  " + m.getName());
  }

}
