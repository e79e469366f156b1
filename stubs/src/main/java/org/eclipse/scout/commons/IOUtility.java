// Stand-in for the framework class org.eclipse.scout.commons.IOUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * File and stream helpers; I/O failures come back as ProcessingException.
 */
public final class IOUtility {

  private IOUtility() {
  }

  /**
   * @return the bytes of the stream, which is closed afterwards.
   */
  public static byte[] getContent(InputStream in) throws ProcessingException {
    try (InputStream i = in) {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = i.read(buf)) > 0) {
        bos.write(buf, 0, n);
      }
      return bos.toByteArray();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read stream", e);
    }
  }

  /**
   * @return the text of the reader, which is closed afterwards if close is true.
   */
  public static String getContent(Reader in, boolean close) throws ProcessingException {
    try {
      StringBuilder b = new StringBuilder();
      char[] buf = new char[8192];
      int n;
      while ((n = in.read(buf)) > 0) {
        b.append(buf, 0, n);
      }
      return b.toString();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read stream", e);
    }
    finally {
      if (close) {
        try {
          in.close();
        }
        catch (IOException e) {
          // nothing more to read
        }
      }
    }
  }

  public static void writeContent(String path, byte[] data) throws ProcessingException {
    try {
      writeContent(new FileOutputStream(path), data);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write " + path, e);
    }
  }

  /**
   * Writes the bytes and closes the stream.
   */
  public static void writeContent(OutputStream out, byte[] data) throws ProcessingException {
    writeContent(out, data, true);
  }

  public static void writeContent(OutputStream out, byte[] data, boolean close) throws ProcessingException {
    try {
      if (data != null) {
        out.write(data);
      }
      out.flush();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write stream", e);
    }
    finally {
      if (close) {
        try {
          out.close();
        }
        catch (IOException e) {
          // already flushed
        }
      }
    }
  }

  /**
   * @return a new empty file in the directory (the temp directory for null).
   */
  public static File createTempFile(String prefix, String suffix, File dir) throws ProcessingException {
    try {
      String p = prefix == null ? "tmp" : prefix;
      while (p.length() < 3) {
        p = p + "_";
      }
      File f = File.createTempFile(p, suffix, dir);
      f.deleteOnExit();
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create temp file", e);
    }
  }

  /**
   * @return a file of that name with the content, in a new temp directory.
   */
  public static File createTempFile(String fileName, byte[] content) throws ProcessingException {
    File dir = createTempDirectory("file");
    File f = new File(dir, getFileName(fileName));
    writeContent(f.getAbsolutePath(), content);
    f.deleteOnExit();
    return f;
  }

  public static File createTempDirectory(String prefix) throws ProcessingException {
    try {
      File d = Files.createTempDirectory(prefix).toFile();
      d.deleteOnExit();
      return d;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create temp directory", e);
    }
  }

  public static void createDirectory(String path) {
    new File(path).mkdirs();
  }

  /**
   * Deletes the directory with all it holds.
   */
  public static boolean deleteDirectory(String path) {
    return deleteDirectory(new File(path));
  }

  private static boolean deleteDirectory(File f) {
    File[] children = f.listFiles();
    if (children != null) {
      for (File c : children) {
        deleteDirectory(c);
      }
    }
    return f.delete();
  }

  /**
   * @return the last part of a path (after / or \).
   */
  public static String getFileName(String path) {
    if (path == null) {
      return null;
    }
    int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    return path.substring(i + 1);
  }

  /**
   * @return the extension (without dot) of the file name, null if it has none.
   */
  public static String getFileExtension(String name) {
    String n = getFileName(name);
    if (n == null) {
      return null;
    }
    int i = n.lastIndexOf('.');
    return i >= 0 ? n.substring(i + 1) : null;
  }

  public static Long getFileSize(File f) {
    return f != null && f.exists() ? Long.valueOf(f.length()) : null;
  }

  /**
   * @return the text URL-encoded in UTF-8, blanks as %20.
   */
  public static String urlEncode(String s) {
    if (s == null) {
      return null;
    }
    try {
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
