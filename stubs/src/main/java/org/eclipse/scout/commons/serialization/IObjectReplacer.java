// Stand-in for the framework interface org.eclipse.scout.commons.serialization.IObjectReplacer (no registry serves
// it); only the members callers use.
package org.eclipse.scout.commons.serialization;

import java.io.IOException;

/**
 * Swaps objects while they are written ({@link #replaceObject(Object)}) or read ({@link #resolveObject(Object)}).
 */
public interface IObjectReplacer {

  Object replaceObject(Object obj) throws IOException;

  Object resolveObject(Object obj) throws IOException;
}
