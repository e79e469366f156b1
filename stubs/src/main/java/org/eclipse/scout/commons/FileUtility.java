// Stand-in for the framework class org.eclipse.scout.commons.FileUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;


/**
 * Zip archives.
 */
public final class FileUtility {

  private FileUtility() {
  }

  /**
   * @return true if the file starts with the zip signature "PK\3\4".
   */
  public static boolean isZipFile(File f) {
    if (f == null || !f.isFile()) {
      return false;
    }
    try (InputStream in = new FileInputStream(f)) {
      byte[] b = new byte[4];
      return in.read(b) == 4 && b[0] == 'P' && b[1] == 'K' && b[2] == 3 && b[3] == 4;
    }
    catch (IOException e) {
      return false;
    }
  }

  /**
   * Extracts the zip file into the directory.
   */
  public static void extractArchive(File zipFile, File targetDir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
      String root = targetDir.getCanonicalPath() + File.separator;
      ZipEntry e;
      boolean any = false;
      while ((e = in.getNextEntry()) != null) {
        any = true;
        File f = new File(targetDir, e.getName());
        if (!f.getCanonicalPath().startsWith(root)) {
          throw new ZipException("zip entry outside the target: " + e.getName());
        }
        if (e.isDirectory()) {
          f.mkdirs();
          continue;
        }
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
          byte[] buf = new byte[8192];
          int n;
          while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
          }
        }
      }
      if (!any && !startsWithZipSignature(zipFile)) {
        throw new ZipException("not a zip archive: " + zipFile);
      }
    }
  }

  /**
   * An archive, also an empty one, starts with "PK".
   */
  private static boolean startsWithZipSignature(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      return in.read() == 'P' && in.read() == 'K';
    }
  }

  /**
   * Writes the files below the directory into the zip file (paths relative to the directory).
   */
  public static void compressArchive(File srcDir, File zipFile) throws IOException {
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
      addToZip(out, srcDir, "");
    }
  }

  private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        out.putNextEntry(new ZipEntry(prefix + f.getName() + "/"));
        out.closeEntry();
        addToZip(out, f, prefix + f.getName() + "/");
      }
      else {
        out.putNextEntry(new ZipEntry(prefix + f.getName()));
        Files.copy(f.toPath(), out);
        out.closeEntry();
      }
    }
  }
}
