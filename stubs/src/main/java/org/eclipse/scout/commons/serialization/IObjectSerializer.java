// Stand-in for the framework interface org.eclipse.scout.commons.serialization.IObjectSerializer (no registry
// serves it); only the members callers use.
package org.eclipse.scout.commons.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes and reads objects by Java serialization.
 */
public interface IObjectSerializer {

  byte[] serialize(Object o) throws IOException;

  void serialize(OutputStream out, Object o) throws IOException;

  <T> T deserialize(InputStream in, Class<T> expectedType) throws IOException, ClassNotFoundException;
}
