/*
 * Stand-in for the framework's remote file (a file's name, directory, metadata and content, sent between client and
 * server), written from the project's callers. The content is kept gzip-compressed; text content is UTF-8.
 */
package org.eclipse.scout.rt.shared.services.common.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URLConnection;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RemoteFile implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_dir;
  private String m_name;
  private Locale m_locale;
  private long m_lastModified;
  private boolean m_exists;
  private byte[] m_compressedData;
  private int m_contentLength = -1;
  private String m_contentType;

  /**
   * @param path
   *          directory and name, separated by '/'
   */
  public RemoteFile(String path, long lastModified) {
    if (path != null) {
      path = path.replace('\\', '/');
      int i = path.lastIndexOf('/');
      if (i >= 0) {
        m_dir = path.substring(0, i);
        m_name = path.substring(i + 1);
      }
      else {
        m_name = path;
      }
    }
    m_lastModified = lastModified;
  }

  public RemoteFile(String dir, String name, long lastModified) {
    this(dir, name, null, lastModified);
  }

  public RemoteFile(String dir, String name, Locale locale, long lastModified) {
    m_dir = dir;
    m_name = name;
    m_locale = locale;
    m_lastModified = lastModified;
  }

  public String getDirectory() {
    return m_dir;
  }

  public String getName() {
    return m_name;
  }

  /**
   * Directory and name joined by '/'.
   */
  public String getPath() {
    if (m_dir == null || m_dir.isEmpty()) {
      return m_name;
    }
    return m_dir.endsWith("/") ? m_dir + m_name : m_dir + "/" + m_name;
  }

  public Locale getLocale() {
    return m_locale;
  }

  public long getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(long lastModified) {
    m_lastModified = lastModified;
  }

  public boolean exists() {
    return m_exists;
  }

  public void setExists(boolean exists) {
    m_exists = exists;
  }

  public boolean hasContent() {
    return m_compressedData != null;
  }

  public int getContentLength() {
    return m_contentLength;
  }

  public void setContentLength(int contentLength) {
    m_contentLength = contentLength;
  }

  /**
   * @return the MIME type of files with that extension (with or without the dot), null when unknown
   */
  public static String getContentTypeForExtension(String ext) {
    if (ext == null || ext.isEmpty()) {
      return null;
    }
    String name = "file" + (ext.startsWith(".") ? ext : "." + ext).toLowerCase(Locale.ENGLISH);
    return URLConnection.getFileNameMap().getContentTypeFor(name);
  }

  public String getContentType() {
    return m_contentType;
  }

  public void setContentType(String contentType) {
    m_contentType = contentType;
  }

  private void setCompressedData(byte[] compressedData, int contentLength) {
    m_compressedData = compressedData;
    m_contentLength = contentLength;
    m_exists = compressedData != null;
  }

  /**
   * Reads the content from in (and closes nothing).
   */
  public void readData(InputStream in) throws IOException {
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) > 0) {
      raw.write(buf, 0, n);
    }
    setData(raw.toByteArray());
  }

  /**
   * Reads the content of the file; the file's modification time becomes this file's when none was set.
   */
  public void readData(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      readData(in);
    }
    if (m_lastModified <= 0) {
      m_lastModified = f.lastModified();
    }
  }

  private void setData(byte[] data) throws IOException {
    ByteArrayOutputStream compressed = new ByteArrayOutputStream();
    GZIPOutputStream zip = new GZIPOutputStream(compressed);
    zip.write(data);
    zip.close();
    setCompressedData(compressed.toByteArray(), data.length);
  }

  /**
   * A stream whose bytes become the content when it is closed.
   */
  public OutputStream getCompressedOutputStream() {
    return new ByteArrayOutputStream() {
      @Override
      public void close() throws IOException {
        super.close();
        setData(toByteArray());
      }
    };
  }

  public InputStream getDecompressedInputStream() throws IOException {
    if (m_compressedData == null) {
      return null;
    }
    return new GZIPInputStream(new ByteArrayInputStream(m_compressedData));
  }

  public Reader getDecompressedReader() throws IOException {
    InputStream in = getDecompressedInputStream();
    return in == null ? null : new InputStreamReader(in, "UTF-8");
  }

  /**
   * The decompressed content; null when there is none.
   */
  public byte[] extractData() throws IOException {
    if (m_compressedData == null) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writeData(out);
    return out.toByteArray();
  }

  public void writeData(OutputStream out) throws IOException {
    InputStream in = getDecompressedInputStream();
    if (in == null) {
      return;
    }
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) > 0) {
      out.write(buf, 0, n);
    }
    in.close();
  }

  public void writeData(Writer out) throws IOException {
    Reader in = getDecompressedReader();
    if (in == null) {
      return;
    }
    char[] buf = new char[8192];
    int n;
    while ((n = in.read(buf)) > 0) {
      out.write(buf, 0, n);
    }
    in.close();
  }

  @Override
  public String toString() {
    return "RemoteFile[" + getPath() + ", lastModified=" + m_lastModified + ", exists=" + m_exists + "]";
  }
}
