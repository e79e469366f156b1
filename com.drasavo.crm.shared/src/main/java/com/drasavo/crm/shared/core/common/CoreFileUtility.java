package com.drasavo.crm.shared.core.common;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * File helpers: temporary files, remote files, zip archives and file names. Temporary files are
 * created in their own temporary directory under their given name and deleted on exit.
 */
public final class CoreFileUtility {

  private CoreFileUtility() {
  }

  public static byte[] getContentAsByteArray(File f) throws ProcessingException {
    // Null in, null out; a read failure becomes a ProcessingException.
    if (f == null) {
      return null;
    }
    try {
      return Files.readAllBytes(f.toPath());
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + f, e);
    }
  }

  /**
   * @return the content of the remote file, null for null
   */
  public static byte[] getContentAsByteArray(RemoteFile r) throws ProcessingException {
    return extractRemoteFile(r);
  }

  public static String getContentAsString(File f, String charset) throws ProcessingException {
    byte[] b = getContentAsByteArray(f);
    // An unknown or null charset name makes Charset.forName throw an unchecked exception.
    return b != null ? new String(b, Charset.forName(charset)) : null;
  }

  /**
   * @return a new empty file with the name in a new temporary directory
   */
  public static File createTempFile(String fileName) throws ProcessingException {
    try {
      // A fresh directory per file lets two files of the same name exist side by side.
      File dir = Files.createTempDirectory("crm").toFile();
      // Registered before the file: deleteOnExit removes in reverse order of registration, so the
      // file goes first and the directory is empty when its turn comes.
      dir.deleteOnExit();
      // The name is sanitized, so the file on disk may be named differently from the argument.
      File f = new File(dir, toValidFilename(fileName));
      f.createNewFile();
      f.deleteOnExit();
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create temporary file " + fileName, e);
    }
  }

  /**
   * @param deleteOnExit
   *          false keeps the file after the exit of the vm
   * @return a new temporary file with the content
   */
  public static File createTempFile(String fileName, boolean deleteOnExit, byte[] content) throws ProcessingException {
    File f;
    if (deleteOnExit) {
      f = createTempFile(fileName);
    }
    else {
      try {
        // Same layout as createTempFile, but the file itself is not marked for deletion.
        f = new File(Files.createTempDirectory("crm").toFile(), toValidFilename(fileName));
      }
      catch (IOException e) {
        throw new ProcessingException("cannot create temporary file " + fileName, e);
      }
    }
    if (!deleteOnExit) {
      // Only the directory is registered; File.delete leaves a non-empty directory in place, so it
      // stays as long as the kept file does.
      f.getParentFile().deleteOnExit();
    }
    // Null content leaves an empty file.
    write(f, content);
    return f;
  }

  private static void write(File f, byte[] content) throws ProcessingException {
    try (OutputStream out = new FileOutputStream(f)) {
      if (content != null) {
        out.write(content);
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write " + f, e);
    }
  }

  public static File createFileFromContent(byte[] content, String fileName) throws ProcessingException {
    return createTempFile(fileName, true, content);
  }

  /**
   * @return a temporary file with the remote file's name and content, null for null
   */
  public static File createFileFrom(RemoteFile remoteFile) throws ProcessingException {
    if (remoteFile == null) {
      return null;
    }
    // The file is deleted on exit.
    return createTempFile(remoteFile.getName(), true, extractRemoteFile(remoteFile));
  }

  /**
   * @return a file with the remote file's name and content in a new temporary directory whose name
   *         starts with the prefix
   */
  public static File createFileFrom(RemoteFile remoteFile, String directoryPrefix) throws ProcessingException {
    if (remoteFile == null) {
      return null;
    }
    try {
      File dir = Files.createTempDirectory(directoryPrefix).toFile();
      dir.deleteOnExit();
      File f = new File(dir, toValidFilename(remoteFile.getName()));
      // Registered after writing here, but still after the directory, so deletion order is the
      // same as in createTempFile.
      write(f, remoteFile.extractData());
      f.deleteOnExit();
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create a file from " + remoteFile.getName(), e);
    }
  }

  public static File[] createFilesFrom(RemoteFile[] remoteFiles) throws ProcessingException {
    List<File> list = new ArrayList<File>();
    if (remoteFiles != null) {
      for (RemoteFile r : remoteFiles) {
        // Null entries are skipped, so the result can be shorter than the input.
        if (r != null) {
          list.add(createFileFrom(r));
        }
      }
    }
    return list.toArray(new File[list.size()]);
  }

  /**
   * @return a remote file with the name and content, null if there is no content
   */
  public static RemoteFile createRemoteFile(String name, long lastModified, byte[] content) throws ProcessingException {
    // Null content gives null, not an empty remote file; empty content does give a remote file.
    if (content == null) {
      return null;
    }
    RemoteFile r = new RemoteFile(name, lastModified);
    try {
      r.readData(new ByteArrayInputStream(content));
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create remote file " + name, e);
    }
    return r;
  }

  /**
   * @return a remote file with the name, date, content type and content; null if the content is null
   */
  public static RemoteFile createRemoteFile(String name, long lastModified, String contentType, byte[] content) throws ProcessingException {
    RemoteFile r = createRemoteFile(name, lastModified, content);
    if (r != null) {
      r.setContentType(contentType);
    }
    return r;
  }

  public static RemoteFile createRemoteFileFrom(File f) throws ProcessingException {
    if (f == null) {
      return null;
    }
    return createRemoteFile(f.getName(), f.lastModified(), getContentAsByteArray(f));
  }

  /**
   * @return the content of the remote file, null for null
   */
  public static byte[] extractRemoteFile(RemoteFile r) throws ProcessingException {
    try {
      return r != null ? r.extractData() : null;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read remote file " + r.getName(), e);
    }
  }

  /**
   * @return a zip file with the name (".zip" added if missing) holding the files
   */
  public static File createZipFile(String name, File[] files) throws ProcessingException {
    // The suffix check ignores case: report.ZIP is kept as is, report becomes report.zip. The name
    // must not be null.
    File zip = createTempFile(name.toLowerCase().endsWith(".zip") ? name : name + ".zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      if (files != null) {
        for (File f : files) {
          // Entries carry only the file name, without directories; two files of the same name make
          // ZipOutputStream throw, reported as a ProcessingException.
          out.putNextEntry(new ZipEntry(f.getName()));
          out.write(getContentAsByteArray(f));
          out.closeEntry();
        }
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot create zip " + name, e);
    }
    return zip;
  }

  /**
   * @return the files of the archive, extracted into a new temporary directory
   */
  public static File[] unzipArchive(File zip) throws ProcessingException {
    List<File> list = new ArrayList<File>();
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
      File dir = Files.createTempDirectory("crm").toFile();
      dir.deleteOnExit();
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        if (e.isDirectory()) {
          continue;
        }
        // Only the last name segment of the entry is used, so every file lands inside the
        // temporary directory whatever path the entry gives.
        File f = new File(dir, toValidFilename(new File(e.getName()).getName()));
        // A repeated name goes into a new sub-directory instead of overwriting: a/x.txt and
        // b/x.txt both survive.
        if (f.exists()) {
          File sub = Files.createTempDirectory(dir.toPath(), "crm").toFile();
          // Registered after the directory and before the file, so deletion runs file,
          // sub-directory, directory.
          sub.deleteOnExit();
          f = new File(sub, f.getName());
        }
        try (OutputStream out = new FileOutputStream(f)) {
          copy(in, out);
        }
        f.deleteOnExit();
        list.add(f);
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot unzip " + zip, e);
    }
    return list.toArray(new File[list.size()]);
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buf = new byte[8192];
    // Stops when read returns -1, which for a zip stream is the end of the current entry.
    for (int n = in.read(buf); n > 0; n = in.read(buf)) {
      out.write(buf, 0, n);
    }
  }

  /**
   * @return the name with the characters not allowed in file names replaced by '_'
   */
  public static String toValidFilename(String name) {
    return CoreUtility.cleanStringForFileName(name);
  }

  /**
   * @return the extension (without dot, lower case) of the file name, null if none
   */
  public static String getFileExtension(String fileName) {
    if (fileName == null) {
      return null;
    }
    int i = fileName.lastIndexOf('.');
    // Examples: a.TXT gives txt; a. and README give null; .bashrc gives bashrc.
    return i >= 0 && i < fileName.length() - 1 ? fileName.substring(i + 1).toLowerCase() : null;
  }

  /**
   * @return the file name of a path, without its extension if removeExtension
   */
  public static String getFileName(String path, boolean removeExtension) {
    if (path == null) {
      return null;
    }
    String name = new File(path).getName();
    int i = name.lastIndexOf('.');
    // i > 0 keeps a leading dot: .bashrc stays .bashrc, report.pdf becomes report, archive.tar.gz
    // becomes archive.tar.
    return removeExtension && i > 0 ? name.substring(0, i) : name;
  }

}
