import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.junit.Test;

/**
 * Starts the server as the README does (launch/start.sh on the layout the package phase made), makes the example
 * client's call through /process and finds the city by its search.
 */
public class ServerStartIT {
  private static final String PROCESS_URL = "http://127.0.0.1:8080/process";

  @Test
  public void createsAndLoadsACityThroughTheServiceTunnel() throws Exception {
    File log = new File("target/server.log");
    Process server = new ProcessBuilder("sh", "start.sh").directory(new File(".")).redirectErrorStream(true).redirectOutput(log).start();
    try {
      waitForStart(server, log, 300);
      CityFormData loaded = ExampleClient.createAndLoad(PROCESS_URL, "admin", "admin", "8000", "Zurich");
      assertNotNull(loaded.getCityKey());
      assertEquals("8000", loaded.getZipCode().getValue());
      assertEquals("Zurich", loaded.getCity().getValue());
      // the exact search finds it again (no country: the column holds 0)
      Object found = ExampleClient.call(PROCESS_URL, "admin", "admin", ICityProcessService.class, "findCityKey", new Class<?>[]{String.class, String.class, String.class, Uid.class}, "8000", "Zurich", null, null);
      assertEquals(loaded.getCityKey(), found);
    }
    finally {
      server.descendants().forEach(ProcessHandle::destroy);
      server.destroy();
      server.waitFor(30, TimeUnit.SECONDS);
    }
  }

  /** CoreServerApplication logs "Server started" once the domains are set up. */
  private static void waitForStart(Process server, File log, int seconds) throws Exception {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (System.currentTimeMillis() < end) {
      assertTrue("server stopped, see " + log, server.isAlive());
      if (log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("Server started")) {
        return;
      }
      Thread.sleep(1000);
    }
    throw new AssertionError("not started after " + seconds + " s, see " + log);
  }
}
