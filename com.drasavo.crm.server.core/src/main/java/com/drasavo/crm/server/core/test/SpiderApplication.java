/*
 * Equinox application that writes a reflective dump of every class in a fixed list of bundles to a
 * text file. For each class it writes its annotations, constructors, fields and methods, one line
 * each, then does the same for its nested classes. Each line starts with a kind word followed by
 * the bundle name and the class name, so the file can be searched by bundle or class. The shared
 * writer is opened in start and closed in its finally block, so the file is closed even when a
 * bundle fails.
 */
package com.drasavo.crm.server.core.test;

import java.io.File;
import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.scout.commons.runtime.BundleBrowser;
import org.osgi.framework.Bundle;

public class SpiderApplication implements IApplication {

  private PrintWriter out = null;

  @Override
  public Object start(IApplicationContext context) throws Exception {
    String[] bundleNames = {
        "com.drasavo.crm.client.bsiit",
        "com.drasavo.crm.client.core",
        "com.drasavo.crm.client.core.win32.x86.fragment",
        "com.drasavo.crm.server.bsiit",
        "com.drasavo.crm.server.core",
        "com.drasavo.crm.shared.bsiit",
        "com.drasavo.crm.shared.core",
        "com.drasavo.crm.ui.swing.core",
    };
    out = new PrintWriter(new File("D:/TEMP/dev/class-dump.txt"));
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
    Bundle host = b;
    // A fragment bundle cannot load its own classes, so classes listed for the fragment are loaded
    // through its host bundle while output lines still carry the fragment's name.
    if ("com.drasavo.crm.client.core.win32.x86.fragment".equals(b.getSymbolicName())) {
      host = Platform.getBundle("com.drasavo.crm.client.core");
    }
    for (String className : new BundleBrowser(b.getSymbolicName(), "").getClasses(true, true)) {
      // No exception is caught here: a class that fails to load ends the whole run, and start
      // rethrows the error after the writer has been closed.
      Class<?> c = host.loadClass(className);
      spiderClass(b, c);
    }
  }

  private void spiderClass(Bundle b, Class<?> c) throws Exception {
    out.println("Class " + b.getSymbolicName() + ":" + c.getName());
    for (Annotation a : c.getDeclaredAnnotations()) {
      spiderAnnotation(b, c, a);
    }
    for (Constructor<?> o : c.getDeclaredConstructors()) {
      spiderConstructor(b, c, o);
    }
    for (Field f : c.getDeclaredFields()) {
      spiderField(b, c, f);
    }
    for (Method m : c.getDeclaredMethods()) {
      spiderMethod(b, c, m);
    }
    // Recursion covers nested classes to any depth; the browser may also list nested classes on
    // their own, in which case they are written more than once.
    for (Class<?> sub : c.getDeclaredClasses()) {
      spiderClass(b, sub);
    }
  }

  private void spiderAnnotation(Bundle b, Class<?> c, Annotation a) throws Exception {
    // The annotation's own string form is written as it is.
    out.println("Annotation " + b.getSymbolicName() + ":" + c.getName() + ":" + a.toString());
  }

  private void spiderConstructor(Bundle b, Class<?> c, Constructor<?> o) throws Exception {
    out.println("Constructor " + b.getSymbolicName() + ":" + c.getName() + ":" + o.toGenericString());
  }

  private void spiderField(Bundle b, Class<?> c, Field f) throws Exception {
    out.println("Field " + b.getSymbolicName() + ":" + c.getName() + ":" + f.toGenericString());
  }

  private void spiderMethod(Bundle b, Class<?> c, Method m) throws Exception {
    out.println("Method " + b.getSymbolicName() + ":" + c.getName() + ":" + m.toGenericString());
  }

}
