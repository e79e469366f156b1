package com.drasavo.crm.server.core.configuration.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ConfigurationExportObjectReplacerTest {

  /**
   * The export writes a uid as a copy that reading keeps as it was written (the import then maps it to the key of its
   * system), not as the instance of its id.
   */
  @Test
  public void testExportedUidIsReadAsWritten() throws Exception {
    Uid master = PartitionCodeType.MasterPartitionCode.UID;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The stream is closed before reading so every byte is written out.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(new ConfigurationExportObjectReplacer(null, null).replaceObject(master));
    }
    Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    // The read uid is equal to the original but not the same instance, so reading did not resolve
    // it back to the uid of its id.
    assertEquals(master, read);
    assertNotSame(master, read);
  }
}
