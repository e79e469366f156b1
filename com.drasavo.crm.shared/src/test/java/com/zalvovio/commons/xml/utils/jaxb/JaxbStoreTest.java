package com.zalvovio.commons.xml.utils.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.content.IContentTypeManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.equinox.app.IApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.connect.ConnectContent;
import org.osgi.framework.connect.ConnectContent.ConnectEntry;
import org.osgi.framework.connect.ConnectFrameworkFactory;
import org.osgi.framework.connect.ConnectModule;
import org.osgi.framework.connect.ModuleConnector;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.FrameworkWiring;

import com.drasavo.crm.shared.Activator;
import com.drasavo.crm.shared.services.workflow.ZalvovioWorkflowContext;
import com.drasavo.crm.shared.services.workflow.globallimitmutation.CardType;
import com.zalvovio.commons.xml.utils.CollectionWrapper;

/**
 * JaxbStore finds its classes through Platform.getBundle, which answers only while org.eclipse.core.runtime is active
 * in a running framework. The test starts Equinox and connects (OSGi Connect) org.eclipse.core.runtime, the bundles it
 * requires and the shared bundle (this module's classes) from the test class path; their classes load through the
 * test's class loader, so the classes JaxbStore returns are the ones the test uses.
 */
public class JaxbStoreTest {

  @Rule
  public TemporaryFolder m_storage = new TemporaryFolder();

  /**
   * These are the jar file systems opened for the runtime bundles. They are closed only after the
   * framework has stopped, because it reads bundle entries from them until then.
   */
  private final List<FileSystem> m_jars = new ArrayList<FileSystem>();
  private Framework m_framework;

  @Before
  public void startFramework() throws Exception {
    // location -> bundle: org.eclipse.core.runtime and the bundles it requires, each with its own manifest
    Map<String, ConnectModule> modules = new LinkedHashMap<String, ConnectModule>();
    // One class from each jar: org.eclipse.core.runtime and every bundle it requires. A jar left
    // out makes the resolve step below fail.
    for (Class<?> c : new Class<?>[]{Platform.class, IProgressMonitor.class, Job.class, IExtensionRegistry.class, IEclipsePreferences.class,
        IContentTypeManager.class, IApplication.class, org.osgi.service.prefs.Preferences.class}) {
      // Opens the jar as a zip file system; a class loaded from a directory instead of a jar fails
      // here.
      FileSystem jar = FileSystems.newFileSystem(codeSource(c));
      m_jars.add(jar);
      // The jar's path is the bundle location; installBundle passes the same string, and connect
      // looks it up.
      modules.put(codeSource(c).toString(), module(jar.getPath("/"), null));
    }
    // the shared bundle: the headers the build gives it (com.drasavo.crm.shared/pom.xml), without the activator
    Map<String, String> sharedHeaders = new HashMap<String, String>();
    // Manifest version 2 makes the framework accept the symbolic name header.
    sharedHeaders.put(Constants.BUNDLE_MANIFESTVERSION, "2");
    sharedHeaders.put(Constants.BUNDLE_SYMBOLICNAME, Activator.PLUGIN_ID);
    // Walked on disk as it is, so this must be a class directory, not a jar.
    modules.put(codeSource(JaxbStore.class).toString(), module(codeSource(JaxbStore.class), sharedHeaders));

    Map<String, String> config = new HashMap<String, String>();
    // Fresh storage on each run, so no bundles installed by an earlier run are reused.
    config.put(Constants.FRAMEWORK_STORAGE, m_storage.getRoot().getAbsolutePath());
    // Takes the first ConnectFrameworkFactory on the class path; get() throws
    // NoSuchElementException if there is none.
    m_framework = ServiceLoader.load(ConnectFrameworkFactory.class).findFirst().get().newFramework(config, new ModuleConnector() {
      @Override
      public void initialize(File storage, Map<String, String> configuration) {
      }

      @Override
      public Optional<ConnectModule> connect(String location) {
        // Locations not in the map get no module and are left to the framework's normal handling.
        return Optional.ofNullable(modules.get(location));
      }

      @Override
      public Optional<BundleActivator> newBundleActivator() {
        // No extra activator for the whole framework.
        return Optional.empty();
      }
    });
    // Started first, because bundles are installed through the system bundle's context.
    m_framework.start();
    BundleContext context = m_framework.getBundleContext();
    for (String location : modules.keySet()) {
      context.installBundle(location);
    }
    // as the launcher does: resolve what is installed, start the runtime (Platform answers while it is active)
    assertTrue(m_framework.adapt(FrameworkWiring.class).resolveBundles(null));
    // Only the runtime is started; the other bundles are just resolved.
    context.getBundle(codeSource(Platform.class).toString()).start();
  }

  @After
  public void stopFramework() throws Exception {
    if (m_framework != null) {
      m_framework.stop();
      // Waits at most 10 s for the asynchronous stop before the jars are closed.
      m_framework.waitForStop(10000);
    }
    for (FileSystem jar : m_jars) {
      jar.close();
    }
  }

  /**
   * The shared bundle's XmlRootElement and XmlEnum classes are found, other classes are not; a JAXB context on the
   * found classes writes a workflow context and reads it back.
   */
  @Test
  public void findsTheXmlClassesOfTheSharedBundle() throws Exception {
    JaxbStore store = new JaxbStore();
    List<Class> classes = store.getAllJaxbBeanClasses();

    assertTrue(classes.contains(CollectionWrapper.class));
    assertTrue(classes.contains(ZalvovioWorkflowContext.class));
    assertTrue(classes.contains(CardType.class));
    // A class of the same bundle without XmlRootElement or XmlEnum is left out.
    assertFalse(classes.contains(JaxbStore.class));
    // Each class appears only once.
    assertEquals(classes.size(), classes.stream().distinct().count());
    // found once: a second call returns the same list
    assertSame(classes, store.getAllJaxbBeanClasses());

    // what the list is for: one JAXB context binding all of them
    JAXBContext jaxb = JAXBContext.newInstance(classes.toArray(new Class[0]));
    ZalvovioWorkflowContext written = new ZalvovioWorkflowContext();
    written.setPropertyValue("caseNr", "4711");
    written.setPropertyValue("step", "approve");
    StringWriter xml = new StringWriter();
    jaxb.createMarshaller().marshal(written, xml);
    ZalvovioWorkflowContext read = (ZalvovioWorkflowContext) jaxb.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    // The round trip keeps every context parameter.
    assertEquals(written.getContextParametersMap(), read.getContextParametersMap());
  }

  private static Path codeSource(Class<?> c) throws Exception {
    // Goes through toURI, so escaped characters such as %20 in the location are decoded.
    return Paths.get(c.getProtectionDomain().getCodeSource().getLocation().toURI());
  }

  /**
   * A bundle whose entries are the files below root and whose classes load through the test's class loader; headers
   * null: the framework reads META-INF/MANIFEST.MF.
   */
  private static ConnectModule module(Path root, Map<String, String> headers) {
    ConnectContent content = new ConnectContent() {
      @Override
      public Optional<Map<String, String>> getHeaders() {
        return Optional.ofNullable(headers);
      }

      @Override
      public Iterable<String> getEntries() throws IOException {
        // The walk stream holds directory handles, so it is closed here; root itself is not an
        // entry.
        try (Stream<Path> paths = Files.walk(root)) {
          return paths.filter(p -> !p.equals(root)).map(p -> entryName(root, p)).collect(Collectors.toList());
        }
      }

      @Override
      public Optional<ConnectEntry> getEntry(String name) {
        Path p = root.resolve(name);
        // A missing entry must be an empty Optional, not an entry that fails when read.
        if (!Files.exists(p)) {
          return Optional.empty();
        }
        return Optional.of(new ConnectEntry() {
          @Override
          public String getName() {
            return entryName(root, p);
          }

          @Override
          public long getContentLength() {
            try {
              // Directories report a length of 0.
              return Files.isDirectory(p) ? 0 : Files.size(p);
            }
            catch (IOException e) {
              // ConnectEntry's methods declare no IOException, so it is rethrown unchecked.
              throw new UncheckedIOException(e);
            }
          }

          @Override
          public long getLastModified() {
            try {
              return Files.getLastModifiedTime(p).toMillis();
            }
            catch (IOException e) {
              throw new UncheckedIOException(e);
            }
          }

          @Override
          public InputStream getInputStream() throws IOException {
            return Files.newInputStream(p);
          }
        });
      }

      @Override
      public Optional<ClassLoader> getClassLoader() {
        // Every connected bundle shares this loader, so bundle classes are the test's own classes.
        return Optional.of(JaxbStoreTest.class.getClassLoader());
      }

      @Override
      public void open() {
      }

      @Override
      public void close() {
      }
    };
    // ConnectModule has one method, which returns this content.
    return () -> content;
  }

  private static String entryName(Path root, Path p) {
    // Entry names use "/" on every platform, and directory names end in "/". Below root, the file
    // a/B.class is named "a/B.class" and its folder "a/".
    String name = root.relativize(p).toString().replace('\\', '/');
    return Files.isDirectory(p) ? name + "/" : name;
  }
}
