// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.file.RemoteFileService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

/**
 * Remote files kept below a root folder: the system property "&lt;service class name&gt;#rootPath", else
 * "remotefiles" in the temp folder. Paths leaving the root are refused.
 */
public class RemoteFileService extends AbstractService implements IRemoteFileService {
  private String m_rootPath;

  public RemoteFileService() throws ProcessingException {
    m_rootPath = System.getProperty(getClass().getName() + "#rootPath", new File(System.getProperty("java.io.tmpdir"), "remotefiles").getPath());
  }

  public String getRootPath() {
    return m_rootPath;
  }

  public void setRootPath(String rootPath) {
    m_rootPath = rootPath;
  }

  private File toFile(RemoteFile spec) throws ProcessingException {
    try {
      File root = new File(m_rootPath).getCanonicalFile();
      File f = new File(root, spec.getPath() != null ? spec.getPath() : "").getCanonicalFile();
      if (!f.getPath().startsWith(root.getPath())) {
        throw new ProcessingException("path outside of the remote file root: " + spec.getPath());
      }
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("resolving " + spec.getPath(), e);
    }
  }

  @Override
  public RemoteFile getRemoteFileHeader(RemoteFile spec) throws ProcessingException {
    File f = toFile(spec);
    RemoteFile r = new RemoteFile(spec.getDirectory(), spec.getName(), spec.getLocale(), f.isFile() ? f.lastModified() : -1);
    r.setExists(f.isFile());
    if (f.isFile()) {
      r.setContentLength((int) f.length());
      r.setContentType(URLConnection.guessContentTypeFromName(f.getName()));
    }
    return r;
  }

  /**
   * The content is left out when spec already carries the file's modification date.
   */
  @Override
  public RemoteFile getRemoteFile(RemoteFile spec) throws ProcessingException {
    RemoteFile r = getRemoteFileHeader(spec);
    if (r.exists() && spec.getLastModified() != r.getLastModified()) {
      try (InputStream in = new FileInputStream(toFile(spec))) {
        r.readData(in);
      }
      catch (IOException e) {
        throw new ProcessingException("reading " + spec.getPath(), e);
      }
    }
    return r;
  }

  @Override
  public void putRemoteFile(RemoteFile spec) throws ProcessingException {
    File f = toFile(spec);
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f)) {
      spec.writeData(out);
    }
    catch (IOException e) {
      throw new ProcessingException("writing " + spec.getPath(), e);
    }
    if (spec.getLastModified() > 0) {
      f.setLastModified(spec.getLastModified());
    }
  }

  @Override
  public void streamRemoteFile(RemoteFile spec, OutputStream out) throws ProcessingException {
    try (InputStream in = new FileInputStream(toFile(spec))) {
      byte[] buf = new byte[8192];
      for (int n = in.read(buf); n > 0; n = in.read(buf)) {
        out.write(buf, 0, n);
      }
    }
    catch (IOException e) {
      throw new ProcessingException("streaming " + spec.getPath(), e);
    }
  }
}
